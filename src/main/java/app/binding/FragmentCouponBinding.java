// View binding for res/layout/fragment_coupon.xml, in the shape the view binding compiler
// generates; built by com.talnenor.universal.feature.coupon.CouponFragmentBinder.
package app.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.talnenor.universal.widget.CustomImageView;
import com.talnenor.universal.widget.textfield.CustomRedeemTextField;
import com.talnenor.universal.widget.toolbar.AppToolbar;
import java.lang.Override;

/**
 * Holds the coupon screen's ConstraintLayout root and its views. It has no inflate or bind, so
 * whoever builds it must find every view first and pass each one to the constructor.
 */
public final class FragmentCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomImageView imgConfetti;

  /**
   * A nested binding, not a view. Its own root and children are reached through it, and it is
   * passed in whole.
   */
  @NonNull
  public final ShimmerRoloBinding loadingLayout;

  @NonNull
  public final RecyclerView rcCoupons;

  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final CustomRedeemTextField vInputCoupon;

  /**
   * Also a nested binding, built separately and handed to the constructor like loadingLayout.
   */
  @NonNull
  public final LayoutWarningRedeemFailedBinding errorLayout;

  /**
   * Stores each argument as given and checks none of them for null.
   */
  public FragmentCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomImageView imgConfetti, @NonNull ShimmerRoloBinding loadingLayout,
      @NonNull RecyclerView rcCoupons, @NonNull AppToolbar toolbar,
      @NonNull CustomRedeemTextField vInputCoupon,
      @NonNull LayoutWarningRedeemFailedBinding errorLayout) {
    this.rootView = rootView;
    this.imgConfetti = imgConfetti;
    this.loadingLayout = loadingLayout;
    this.rcCoupons = rcCoupons;
    this.toolbar = toolbar;
    this.vInputCoupon = vInputCoupon;
    this.errorLayout = errorLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
