package app.cart.callbacks

import com.talnenor.universal.feature.cart.CartFragment

/**
 * Action to clear the cart.
 *
 * Implements Function0<Unit> to provide callback for clearing cart.
 */
class ClearCartAction(
    val cartFragment: CartFragment
) : Function0<Unit> {

    /**
     * Dialog callback that delegates entirely to the cart view model.
     */
    override fun invoke() {
        cartFragment.checkoutPresenter.addMore()
    }
}
