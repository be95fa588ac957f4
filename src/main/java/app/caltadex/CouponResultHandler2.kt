/*
 * Handles a coupon lookup result for CouponDealsViewModel: a deal coupon is published as an event,
 * a discount coupon is applied to the cart through the discount use case, and unsupported coupons
 * or failures are shown as errors.
 */
package app.caltadex

import androidx.lifecycle.viewModelScope
import com.talnenor.universal.domain.feature.coupon.CouponNotSupported
import com.talnenor.universal.domain.model.Coupon
import usecase2.AddDiscountUseCase

/**
 * Callback for coupon fetch result.
 * Routes to deal or discount apply flow.
 */
class CouponResultHandler2(
    private val viewModel: CouponDealsViewModel,
    private val couponCode: String,
) : (Result<Coupon>) -> Unit {
    override fun invoke(result: Result<Coupon>) {
        // This is cleared before branching; only the discount branch sets it again, because a
        // second request follows.
        viewModel.loadingState.value = false
        result.onSuccess { coupon ->
            when (coupon) {
                is Coupon.Deal -> viewModel.couponDealEvent.value = coupon
                is Coupon.Discount -> {
                    viewModel.loadingState.value = true
                    viewModel.addDiscountUseCase(
                        viewModel.viewModelScope,
                        AddDiscountUseCase.Params(coupon.code),
                        ApplyDiscountCartResult(viewModel, coupon)
                    )
                }
                else -> viewModel.showError(
                    "",
                    CouponNotSupported("Coupon not supported")
                )
            }
        }.onFailure {
            // Failures pass the entered code, while unsupported coupons pass an empty one.
            viewModel.showError(couponCode, it)
        }
    }
}
