/*
 * Callback that asks the cart view model to remove the coupon whose id comes from the held
 * discount.
 */
package app.cart.callbacks

import app.helpers.emptyIfNull
import com.talnenor.universal.domain.model.CartDiscount
import com.talnenor.universal.feature.cart.CartFragment

class ApplyDiscountAction(
    private val fragment: CartFragment,
    private val discount: CartDiscount?,
) : () -> Unit {
    override fun invoke() {
        // A null discount still makes the call: its id goes through emptyIfNull, and a
        // ReloadCartAction2 on the same fragment is passed along.
        fragment.cartViewModel.removeCoupon(discount?.id.emptyIfNull(), ReloadCartAction2(fragment))
    }
}
