/*
 * Passes the given comment string unchanged to the checkout presenter's setComment on the held
 * fragment.
 */
package app.cart.callbacks

import com.talnenor.universal.feature.cart.CartFragment

class SetCartCommentAction(private val fragment: CartFragment) : (String) -> Unit {
    override fun invoke(p1: String) {
        fragment.checkoutPresenter.setComment(p1)
    }
}
