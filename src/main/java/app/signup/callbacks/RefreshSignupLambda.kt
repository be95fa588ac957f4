/*
 * No-argument callback that makes the sign-up fragment recompute its continue button.
 */
package app.signup.callbacks

import com.talnenor.universal.feature.signup.SignupFragment

class RefreshSignupLambda(private val fragment: SignupFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.updateContinueButton()
    }
}
