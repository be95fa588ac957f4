// View binding for the redeem-failed warning of res/layout/fragment_coupon.xml
// (v_warning_redeem_failed), in the shape the view binding compiler generates; built by
// com.talnenor.universal.feature.coupon.CouponFragmentBinder.
package app.binding;

import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import com.talnenor.universal.widget.CustomTextView;
import java.lang.Override;

public final class LayoutWarningRedeemFailedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivWarning;

  @NonNull
  public final CustomTextView tvWarning;

  // Which layout built this binding, as in ShimmerRoloBinding; the coupon screen passes 0.
  public final int layoutKind;

  public LayoutWarningRedeemFailedBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivWarning, @NonNull CustomTextView tvWarning, int layoutKind) {
    this.rootView = rootView;
    this.ivWarning = ivWarning;
    this.tvWarning = tvWarning;
    this.layoutKind = layoutKind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
