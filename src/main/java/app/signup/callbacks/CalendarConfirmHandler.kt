/*
 * Callback that ignores its argument and sends the sign-up screen's navigator to the home
 * destination.
 */
package app.signup.callbacks

import com.talnenor.universal.feature.signup.SignupFragment

class CalendarConfirmHandler(private val fragment: SignupFragment) :
    (Unit?) -> Unit {
    override fun invoke(p1: Unit?) {
        fragment.navigator.navigateToHome()
    }
}
