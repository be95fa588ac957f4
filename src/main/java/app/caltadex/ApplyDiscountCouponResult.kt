package app.caltadex

import com.talnenor.universal.domain.model.Cart
import com.talnenor.universal.domain.model.Coupon
import logging.Logger as Logger2

/**
 * Handle apply discount result
 *  - Stop loading screen
 *  - Success handling:
 *      + Track apply coupon success
 *      + Update the deal state from the cart discount
 *  - Failure handling:
 *      + Log failure
 *      + Send track apply coupon fail
 *      + Reset the coupon loading state
 */
internal class ApplyDiscountCouponResult(val viewModel: MenuPageViewModel, val coupon: Coupon) :
    Function1<Result<Cart>, Unit> {
    override fun invoke(result: Result<Cart>) {
        val cart = result.getOrNull()
        // Loading is cleared before branching, so it ends on both success and failure.
        viewModel.loadingState.value = false
        val resultException = result.exceptionOrNull()
        with(viewModel) {
            if (resultException == null) {
                cart as Cart
                couponInteractor.trackCouponRequested()
                couponInteractor.trackCouponApplied(cart = cart, couponName = null)
                // The deal state is true only when the returned cart carries a discount.
                dealLoading.value = cart.discount != null
            } else {
                // On failure the coupon must be a Coupon.Discount; any other subtype makes this
                // cast throw ClassCastException.
                coupon as Coupon.Discount
                if (Logger2.loggerCount() > 0) Logger2.log(null, resultException.toString())
                couponInteractor.trackCouponFailed(coupon.code, resultException.message)
                couponLoading.value = false
            }
        }
    }
}
