/*
 * Hides the keyboard opened for the phone field, then sends the fragment's navigator to the OTP
 * screen with the submitted account and a back state.
 */
package app.signin

import app.support.hideKeyboard
import com.talnenor.universal.feature.signin.SignInFragment
import com.talnenor.universal.presentation.model.LoginBackState
import com.talnenor.universal.presentation.model.UserAccount

class OnAccountSubmit(
    private val fragment: SignInFragment
) : (UserAccount) -> Unit {

    override fun invoke(userAccount: UserAccount) = with(fragment) {
        hideKeyboard(binding.phoneNumberField)
        // Falls back to HomeState when params or their back state is null.
        val backState = params?.loginBackState ?: LoginBackState.HomeState
        navigator.navigateToAuthOtp(userAccount, backState)
    }

}
