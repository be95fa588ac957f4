/*
 * Opens the cart through the fragment's navigator; the Unit? argument is ignored.
 */
package app.signin

import com.talnenor.universal.feature.signin.SignInFragment

class OnCartClick(
    private val fragment: SignInFragment
) : (Unit?) -> Unit {

    override fun invoke(state: Unit?) = with(fragment) {
        navigator.navigateToCart()
    }

}
