/*
 * Sends the fragment's navigator to signup with the given account and the back state held by the
 * view model.
 */
package app.signin

import com.talnenor.universal.feature.signin.SignInFragment
import com.talnenor.universal.presentation.model.UserAccount

class OnSignupWithAccount(private val fragment: SignInFragment) : (UserAccount) -> Unit {

    override fun invoke(state: UserAccount) = with(fragment) {
        navigator.navigateToSignup(state, viewModel.backState)
    }

}
