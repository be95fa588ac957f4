package app.cart.callbacks

import com.talnenor.universal.feature.cart.CartFragment
import app.support.showFragmentDialog

/**
 * Handler for secure checkout action.
 *
 * Implements Function1<Boolean?, Unit> to handle secure checkout actions.
 */
class SecureCheckoutHandler(
    val cartFragment: CartFragment
) : Function1<Boolean?, Unit> {

    override fun invoke(skipLoading: Boolean?) {
        // The dialog comes from CreateLoadingStateFactory and is shown under the tag
        // SecureCheckoutFragment.
        cartFragment.showFragmentDialog(
            tag = "SecureCheckoutFragment",
            dialog = CreateLoadingStateFactory(cartFragment)
        )
    }
}
