/*
 * Inflates or wraps the track-order banner layout, whose FrameLayout root is the only view
 * exposed. inflate calls the LayoutInflater with attachment off, adds the root to the parent by
 * hand when asked, and then passes it to bind. bind does no child lookups, so it accepts any
 * non-null FrameLayout.
 */
package com.talnenor.universal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.talnenor.universal.R;

/**
 * View binding of res/layout/include_track_order_banner.xml.
 */
public final class IncludeTrackOrderBannerBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;

  /**
   * Private, so bind is the only way an instance is made.
   */
  private IncludeTrackOrderBannerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTrackOrderBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTrackOrderBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_track_order_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTrackOrderBannerBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView" rather than later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any other type throws ClassCastException.
    return new IncludeTrackOrderBannerBinding((FrameLayout) rootView);
  }
}
