/*
 * Callback that ignores its argument and asks the sign-up screen's navigator to open the cart.
 */
package app.signup.callbacks

import com.talnenor.universal.feature.signup.SignupFragment

class CartClickHandler(private val fragment: SignupFragment) :
    (Unit?) -> Unit {
    override fun invoke(p1: Unit?) {
        fragment.navigator.navigateToCart()
    }
}
