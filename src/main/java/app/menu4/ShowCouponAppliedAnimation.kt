/*
 * Reacts to an applied coupon by loading and showing the confetti image only when the
 * "coupon_applied_animation" value from optimizelyHelper is true, with "false" passed as the
 * default. The coupon info dialog then opens under the tag "InfoDialog" whatever the flag says.
 * That dialog's buttons later hide the confetti again.
 */
package app.menu4

import app.support.loadImageRes
import app.support.setVisible
import app.support.showFragmentDialog
import com.talnenor.universal.R
import com.talnenor.universal.feature.menu.MenuFragment

class ShowCouponAppliedAnimation(
    val fragment: MenuFragment,
) : (Unit) -> Unit {
    override
    operator fun invoke(args:Unit): Unit = with(fragment) {
        if (viewModel.optimizelyHelper.getValue("coupon_applied_animation", "false", Boolean::class.java)) {
            binding.imgConfetti.loadImageRes(R.drawable.img_confetti)
            setVisible(binding.imgConfetti)
        }
        showFragmentDialog(
            "InfoDialog",
            CouponInfoDialogFactory(fragment),
        )
    }
}
