/*
 * Writes null into the cart view model's clearCouponLiveData, so its observers receive a null
 * value.
 */
package app.cart.callbacks

import com.talnenor.universal.feature.cart.CartFragment

class ClearPromoStateAction(private val fragment: CartFragment) : () -> Unit {
    override fun invoke() {
        fragment.cartViewModel.clearCouponLiveData.value = null
    }
}
