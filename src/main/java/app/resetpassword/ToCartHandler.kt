/*
 * Ignores the received value and asks the reset-password presenter to open the cart.
 */
package app.resetpassword

import com.talnenor.universal.feature.recovery.password.ResetPasswordFragment

class ToCartHandler(private val fragment: ResetPasswordFragment) : (Unit?) -> Unit {
    override fun invoke(_value: Unit?) {
        ResetPasswordFragment.getPresenter(fragment).navigateToCart()
    }
}
