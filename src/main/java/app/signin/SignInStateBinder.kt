/*
 * Applies a SignInUi to the sign-in fragment's views. Each sign-in option is shown or set to gone
 * from its own flag, and the phone field receives the prefix.
 */
package app.signin

import com.talnenor.universal.feature.signin.SignInFragment
import app.ui.model.SignInUi
import app.support.setVisibleOrGone

class SignInStateBinder(
    private val fragment: SignInFragment
) : (SignInUi) -> Unit {

    override fun invoke(state: SignInUi) = with(fragment.binding) {
        // The social row is shown when at least one of Apple, Google or Facebook is enabled, and
        // is gone when all three are off.
        llSocialSignIn.setVisibleOrGone(state.isEnableAppleSignIn || state.isEnableGoogleSignIn || state.isEnableFacebookSignIn)
        ivApple.setVisibleOrGone(state.isEnableAppleSignIn)
        ivGoogle.setVisibleOrGone(state.isEnableGoogleSignIn)
        ivFacebook.setVisibleOrGone(state.isEnableFacebookSignIn)
        btnSignInWithPassword.setVisibleOrGone(state.isEnableLoginWithPassWord)
        btnSignInWithOtp.setVisibleOrGone(state.isEnableLoginWithOtp)
        phoneNumberField.setPrefix(state.phonePrefix)
    }

}
