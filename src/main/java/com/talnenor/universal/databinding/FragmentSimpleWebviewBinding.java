// View binding for res/layout/fragment_simple_webview.xml, in the shape the view binding compiler generates.
package com.talnenor.universal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.talnenor.universal.R;
import com.talnenor.universal.base.webview.BindingFunction;
import com.talnenor.universal.common.base.CustomWebView;
import com.talnenor.universal.widget.toolbar.AppToolbar;
import java.lang.Override;

/**
 * Holds the ConstraintLayout root of fragment_simple_webview and its progress bar, toolbar and web
 * view, so callers reach them as fields instead of by ID lookups. Instances come from bind, either
 * directly or through inflate.
 */
public final class FragmentSimpleWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final CustomWebView webView;

  /**
   * Stores the given views as they are, without checking that they belong to one tree, so a caller
   * building one directly must pass views from the same layout.
   */
  public FragmentSimpleWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull AppToolbar toolbar,
      @NonNull CustomWebView webView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSimpleWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSimpleWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so the parent serves only to build the root's layout
    // params; attaching is done by the addView below, and only when asked. Passing true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_simple_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSimpleWebviewBinding bind(@NonNull View rootView) {
    // Hands the root to BindingFunction.INSTANCE and returns its result unchanged; this class does
    // no view lookups or missing-ID checks of its own.
    return BindingFunction.INSTANCE.invoke(rootView);
  }
}
