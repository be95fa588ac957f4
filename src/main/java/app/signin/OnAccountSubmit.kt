package app.signin

import com.talnenor.universal.feature.signin.SignInFragment
import com.talnenor.universal.presentation.model.LoginBackState
import com.talnenor.universal.presentation.model.UserAccount

class OnAccountSubmit(
    private val fragment: SignInFragment
) : (UserAccount) -> Unit {

    override fun invoke(userAccount: UserAccount) = with(fragment) {
        com.google.gson.internal.b_2.n0(binding.phoneNumberField)
        // Falls back to HomeState when args or their back state is null.
        val backState = args?.loginBackState ?: LoginBackState.HomeState
        navigator.navigateToAuthOtp(userAccount, backState)
    }

}
