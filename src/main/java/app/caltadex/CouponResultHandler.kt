/*
 * Handles a coupon lookup for MenuPageViewModel. A deal coupon is published directly. A discount
 * coupon is applied through AddDiscountUseCase, and ApplyDiscountCouponResult handles the cart.
 * Any other coupon type, or a failed lookup, goes to onCouponRedeemFailure.
 */
package app.caltadex

import com.talnenor.universal.domain.feature.coupon.CouponNotSupported
import com.talnenor.universal.domain.model.Coupon
import androidx.lifecycle.viewModelScope
import usecase2.AddDiscountUseCase

internal class CouponResultHandler(val viewModel: MenuPageViewModel, val couponCode: String) :
    Function1<Result<Coupon>, Unit> {
    override fun invoke(result: Result<Coupon>) {
        val coupon = result.getOrNull()
        viewModel.loadingState.value = false
        val resultException = result.exceptionOrNull()
        if (resultException == null) {
            when (coupon) {
                is Coupon.Deal -> viewModel.dealCoupon.value = coupon
                is Coupon.Discount -> {
                    // Loading was cleared above, so it is turned back on while the discount
                    // request runs; ApplyDiscountCouponResult clears it again when the cart result
                    // arrives.
                    viewModel.loadingState.value = true
                    viewModel.addDiscountUseCase(viewModel.viewModelScope, AddDiscountUseCase.Params(coupon.code), ApplyDiscountCouponResult(viewModel, coupon))
                }
                else -> {
                    viewModel.onCouponRedeemFailure("", CouponNotSupported("Coupon not supported"))
                    return
                }
            }
        } else {
            viewModel.onCouponRedeemFailure(couponCode, resultException)
        }
    }
}
