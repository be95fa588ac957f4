/*
 * Binds one coupon to the menu's coupon banner. It fills in the title and description, makes a tap
 * apply the coupon, and makes the close button hide the banner. A tap turns on loading and runs
 * ApplyCouponUseCase with the coupon id, handing the result to ApplyCouponResultLambda with the
 * same code.
 */
package app.menu4

import androidx.lifecycle.viewModelScope
import app.caltadex.CouponResultHandler2 as ApplyCouponResultLambda
import app.support.setGone
import app.ui.model.CouponItemUi
import com.talnenor.universal.feature.menu.MenuFragment
import com.talnenor.universal.widget.CouponMenuView
import com.talnenor.universal.widget.CustomTextView
import kotlin.jvm.internal.Lambda
import usecase2.ApplyCouponUseCase

internal class CouponBindLambda(private val component: MenuFragment) : Lambda<Unit>(1),
    Function1<CouponItemUi, Unit> {
    override fun invoke(coupon: CouponItemUi) {
            val viewCoupon: CouponMenuView = component.binding.viewCoupon
            (viewCoupon.binding.tvTitle as CustomTextView).text = coupon.title
            (viewCoupon.binding.tvPrice as CustomTextView).text = coupon.description
            // The click listener captures this coupon, so a tap applies whichever coupon was bound
            // last; binding again replaces the listener.
            component.binding.viewCoupon.setOnClickListener {
                val viewModel = component.viewModel
                val couponCode = coupon.id
                viewModel.loadingState.value = true
                viewModel.applyCouponUseCase(
                    viewModel.viewModelScope,
                    ApplyCouponUseCase.Params(couponCode),
                    ApplyCouponResultLambda(viewModel, couponCode)
                )
            }
            // Closing only hides the view and sets couponHidden on the fragment; it starts no use
            // case and changes nothing on the coupon itself.
            component.binding.viewCoupon.onCloseClickListener = {
                component.binding.viewCoupon.setGone()
                component.couponHidden = true
            }
            // Visibility is recomputed after every bind, after the listeners are in place.
            component.updateCouponVisibility()
    }
}
