/*
 * Handles the result of adding a discount to the cart. It first clears the view model's loading
 * flag. On success it tracks the add and the applied cart, then posts whether the cart now holds a
 * discount. On failure it logs, tracks the error with the coupon's code and posts applyFailed.
 */
package app.coupon2

import com.talnenor.universal.domain.model.Cart
import com.talnenor.universal.domain.model.Coupon
import timber.log.Timber

class CouponApplyHandler(
    private val viewModel: CouponViewModel,
    private val coupon: Coupon
) : Function1<Result<Cart>, Unit> {

    override fun invoke(result: Result<Cart>) {
        viewModel.loadingState.setValue(false)
        val throwable = result.exceptionOrNull()
        if (throwable == null) {
            result.getOrThrow().let { cart ->
                viewModel.couponInteractor.trackAddCoupon()
                viewModel.couponInteractor.trackCouponApplied(cart, null)
                viewModel.couponApplied.setValue(cart.discount != null)
            }
        } else {
            // Only a Coupon.Discount is expected here, as applyCoupon passes. Any other Coupon
            // type throws ClassCastException.
            val throwableCouponCode = coupon as Coupon.Discount
            if (Timber.treeCount > 0) {
                Timber.d(null as Throwable?, throwable.toString())
            }
            viewModel.couponInteractor
                .trackCouponError(throwableCouponCode.code, throwable.message)
            viewModel.applyFailed.setValue(false)
        }
    }
}
