// View binding for res/layout/fragment_track_order.xml, in the shape the view binding compiler generates.
package com.talnenor.universal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talnenor.universal.R;
import com.talnenor.universal.common.base.CustomWebView;
import com.talnenor.universal.widget.toolbar.AppToolbar;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binding for fragment_track_order: a LinearLayout root holding a toolbar, progress bar, an
 * empty-state layout with its image, and a web view. bind resolves all five once and requires
 * every one.
 */
public final class FragmentTrackOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout viewNoOrderTracking;

  @NonNull
  public final ImageView imgNoTrackOrder;

  @NonNull
  public final CustomWebView webView;

  /**
   * Stores the views as given with no checks; bind is the route that ensures they all come from
   * the same inflated tree.
   */
  public FragmentTrackOrderBinding(@NonNull LinearLayout rootView,
      @NonNull AppToolbar toolbar,
      @NonNull ProgressBar progressBar,
      @NonNull LinearLayout viewNoOrderTracking, @NonNull ImageView imgNoTrackOrder,
      @NonNull CustomWebView webView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.progressBar = progressBar;
    this.viewNoOrderTracking = viewNoOrderTracking;
    this.imgNoTrackOrder = imgNoTrackOrder;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root as a LinearLayout, narrower than the View the interface asks for, so
    // callers can use LinearLayout methods without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentTrackOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is inflated detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrackOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; the root is attached by addView
    // when attachToParent is true, and true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_track_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrackOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any null lookup breaks out to the shared error path with id still set to the view that was
    // searched for.
    missingId: {
      // All five views are required, the empty-state ones included; a layout lacking
      // imgNoTrackOrder fails to bind even when the web view is present. With several absent, the
      // first in this order is reported.
      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.viewNoOrderTracking;
      LinearLayout viewNoOrderTracking = ViewBindings.findChildViewById(rootView, id);
      if (viewNoOrderTracking == null) {
        break missingId;
      }

      id = R.id.imgNoTrackOrder;
      ImageView imgNoTrackOrder = ViewBindings.findChildViewById(rootView, id);
      if (imgNoTrackOrder == null) {
        break missingId;
      }

      id = R.id.webView;
      CustomWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only after five successful lookups; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new FragmentTrackOrderBinding((LinearLayout) rootView, toolbar, progressBar, viewNoOrderTracking, imgNoTrackOrder, webView);
    }
    // getResourceName gives the package-qualified name of the ID left in id, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
