/*
 * Holds a root and two child views for layout variants marked by layoutKind. The three-argument
 * constructor fixes kind 0 with a ShimmerFrameLayout root, and the four-argument one takes the
 * kind from its caller. getRoot returns the same root for every kind but casts it according to the
 * kind.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.talnenor.universal.widget.CustomTextView;

import androidx.viewbinding.ViewBinding;

public final class ShimmerFrameBinding implements ViewBinding {
  public final int layoutKind; // layout variant, set by the constructor used
  @NonNull public final View rootView;

  @NonNull public final View shimmerView;
  @NonNull public final View contentView;

  public ShimmerFrameBinding(
      @NonNull View rootView,
      @NonNull View shimmerView,
      @NonNull CustomTextView contentView,
      int layoutKind) {
    this.layoutKind = layoutKind;
    this.rootView = rootView;
    this.shimmerView = shimmerView;
    this.contentView = contentView;
  }

  @NonNull
  @Override
  public final View getRoot() {
    // Kind 1 casts to FrameLayout and kind 0 casts to ShimmerFrameLayout. A root of any other type
    // for those kinds throws ClassCastException here.
    switch (layoutKind) {
      case 1:
        return (FrameLayout) rootView;
      case 0:
        return (ShimmerFrameLayout) rootView;
      default:
        return rootView;
    }
  }

  /**
   * contentView is a LinearLayout here and a CustomTextView in the other constructor.
   */
  public ShimmerFrameBinding(
      @NonNull ShimmerFrameLayout rootView,
      @NonNull LinearLayout contentView,
      @NonNull ShimmerFrameLayout shimmerView) {
    layoutKind = 0;
    this.rootView = rootView;
    this.contentView = contentView;
    this.shimmerView = shimmerView;
  }
}
