package app.caltadex

import com.talnenor.universal.domain.model.Cart
import com.talnenor.universal.domain.model.Coupon
import logging.Logger as Logger2

/**
 * Handle apply discount result
 *  - Stop loading screen
 *  - Success handling:
 *      + Track apply coupon success
 *      + Update the loading event from the cart discount
 *  - Failure handling:
 *      + Log failure
 *      + Send track apply coupon fail
 *      + Reset the dismiss loading event
 */
internal class ApplyDiscountCartResult(val viewModel: CouponDealsViewModel, val coupon: Coupon) :
    Function1<Result<Cart>, Unit> {
    override fun invoke(result: Result<Cart>) {
        val cart = result.getOrNull()
        // Loading is cleared before branching, so it ends on both outcomes.
        viewModel.loadingState.value = false
        val resultException = result.exceptionOrNull()
        with(viewModel) {
            if (resultException == null) {
                cart as Cart
                couponInteractor.trackAddCoupon()
                couponInteractor.trackCouponApplied(cart = cart, discountValue = null)
                // The loading event is true only when the returned cart carries a discount.
                showLoadingEvent.value = cart.discount != null
            } else {
                // On failure the coupon must be a Coupon.Discount; any other subtype makes this
                // cast throw ClassCastException.
                coupon as Coupon.Discount
                // Logged only when a logger is registered.
                if (Logger2.loggerCount() > 0) Logger2.log(null, resultException.toString())
                couponInteractor.trackCouponError(coupon.code, resultException.message)
                dismissLoadingEvent.value = false
            }
        }
    }
}
