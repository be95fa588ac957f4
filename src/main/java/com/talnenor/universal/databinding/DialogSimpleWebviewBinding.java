// View binding for res/layout/dialog_simple_webview.xml, in the shape the view binding compiler generates.
package com.talnenor.universal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talnenor.universal.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds the dialog_simple_webview layout: a LinearLayout root with an included toolbar, held as
 * its own binding, and a WebView.
 */
public final class DialogSimpleWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for the included layout rather than a raw view, so the toolbar's own child
   * views are reached through this object.
   */
  @NonNull
  public final IncludeToolbarCloseBinding toolbar;

  @NonNull
  public final WebView webView;

  public DialogSimpleWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeToolbarCloseBinding toolbar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSimpleWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSimpleWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so root is the layout's root; addView below attaches it when
    // asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_simple_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSimpleWebviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.toolbar;
      // The include is first found as a plain View under the toolbar id, then handed to
      // IncludeToolbarCloseBinding.bind, which resolves the included layout's own children.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // This runs before webView is looked up, so the toolbar's children are resolved even when
      // the WebView turns out to be missing.
      IncludeToolbarCloseBinding binding_toolbar = IncludeToolbarCloseBinding.bind(toolbar);

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Both parts were resolved; the root must be a LinearLayout for the cast to succeed.
      return new DialogSimpleWebviewBinding((LinearLayout) rootView, binding_toolbar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
