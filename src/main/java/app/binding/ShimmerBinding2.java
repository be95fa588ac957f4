package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.talnenor.universal.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * layoutKind records the root's type. bind sets 1, which means ShimmerFrameLayout, and getRoot() casts
 * to match.
 */
public final class ShimmerBinding2 implements ViewBinding
 {
  // Tells which layout created this binding and so which type the root view has.
  public final int layoutKind;

  public final View root;

  public final View shimmerView;

  public final View placeholderView;

  /**
   * The root cast runs before the v1 check, so a root that is not a ShimmerFrameLayout throws
   * ClassCastException first. The root fills both root and shimmerView.
   */
  public static ShimmerBinding2 bind(View rootView) {
    ShimmerFrameLayout layout = (ShimmerFrameLayout) rootView;
    View v1 = ViewBindings.findChildViewById(rootView, R.id.v1);
    if (v1 == null) {
      String missingId = rootView.getResources().getResourceName(R.id.v1);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ShimmerBinding2(layout, layout, v1, 1);
  }

  @Override
  public final View getRoot() {
    switch (layoutKind) {
      case 0:
        return (ConstraintLayout) root;
      case 1:
        return (ShimmerFrameLayout) root;
      default:
        return root;
    }
  }

  public ShimmerBinding2(View root, View shimmerView, View placeholderView, int layoutKind) {
    this.layoutKind = layoutKind;
    this.root = root;
    this.shimmerView = shimmerView;
    this.placeholderView = placeholderView;
  }
}
