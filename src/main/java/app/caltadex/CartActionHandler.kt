/*
 * Handles a cart update result for DealCustomiseViewModel. On success it publishes the cart and
 * records the coupon as requested and applied. On failure it records the failure against the
 * coupon code and reports the error.
 */
package app.caltadex

import com.talnenor.universal.domain.model.Cart

internal class CartActionHandler(val viewModel: DealCustomiseViewModel, val couponCode: String?) :
    Function1<Result<Cart>, Unit> {
    override fun invoke(result: Result<Cart>) {
        val cart = result.getOrNull()
        val resultException = result.exceptionOrNull()
        if (resultException == null) {
            cart as Cart
            viewModel.trackDealItemChange()
            viewModel.updateCartResult.value = cart
            viewModel.couponAnalyticInteractor.trackCouponRequested()
            viewModel.couponAnalyticInteractor.trackCouponApplied(
                cart = cart,
                couponName = viewModel.calculateTotalPrice()
            )
        } else {
            viewModel.couponAnalyticInteractor.trackCouponFailed(
                couponCode = couponCode,
                cause = resultException.message
            )
            viewModel.onError(resultException)
        }
        // This runs after both branches, so loading stops whether the update worked or failed.
        viewModel.loadingState.value = false
    }
}
