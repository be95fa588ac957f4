/*
 * Reacts to a successful coupon application. It hides the error layout and shows confetti only
 * when the "coupon_applied_animation" feature flag is enabled. It then opens an info dialog whose
 * close and primary buttons both navigate back to the cart, and clears the coupon input. The state
 * argument is not read.
 */
package app.coupon

import com.talnenor.universal.R
import com.talnenor.universal.feature.coupon.CouponFragment
import app.support.loadImageRes
import app.support.setGone
import app.support.setVisible
import app.support.showFragmentDialog
import dialogs.DialogFactory

class CouponAppliedHandler(private val fragment: CouponFragment): Function1<@ParameterName("state") kotlin.Boolean, Unit> {

    override fun invoke(state: Boolean) {
        fragment.binding.errorLayout.root.setGone()
        if (fragment.viewModel.featureFlags.isEnabled("coupon_applied_animation")) {
            fragment.binding.imgConfetti.loadImageRes(R.drawable.img_confetti)
            fragment.binding.imgConfetti.setVisible()
        }
        fragment.showFragmentDialog("InfoDialog") {
            DialogFactory.newInstance(
                primaryText = fragment.getString(R.string.text_discount_activated),
                secondaryText = fragment.getString(R.string.text_discount_applied),
                primaryPositiveText = fragment.getString(R.string.text_continue),
                onCloseClick = { fragment.navigateBackToCart() },
                onPrimaryActionClick = { fragment.navigateBackToCart() },
            )
        }
        // Empties the input so the applied code does not stay in the field.
        fragment.binding.vInputCoupon.setCoupon("")
    }
}
