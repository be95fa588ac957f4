/*
 * Callback that ignores its argument and sends the navigator to the account screen.
 */
package app.signup.callbacks

import com.talnenor.universal.feature.signup.SignupFragment

class SignupActionHandler(private val fragment: SignupFragment) :
    (Unit?) -> Unit {
    override fun invoke(p1: Unit?) {
        fragment.navigator.navigateToAccount()
    }
}
