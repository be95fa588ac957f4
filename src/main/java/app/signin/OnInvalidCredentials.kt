/*
 * Turns rejected login credentials into an alert built from the invalid credentials string and
 * passes it to the view model's onSuccess.
 */
package app.signin

import com.talnenor.universal.R
import com.talnenor.universal.feature.signin.SignInFragment
import login2.LoginViewModel
import app.ui.model.MessageUi

class OnInvalidCredentials(
    private val viewModel: LoginViewModel,
    private val fragment: SignInFragment
) : (Unit?) -> Unit {

    override fun invoke(state: Unit?) {
        val message = fragment.getString(R.string.sign_in_invalid_login_credentials)
        viewModel.onSuccess(MessageUi.Alert(message))
    }

}
