/*
 * Looks up the account error string and passes it as an alert message to the view model's
 * onSuccess; the Unit? argument is ignored.
 */
package app.signin

import com.talnenor.universal.R
import com.talnenor.universal.feature.signin.SignInFragment
import login2.LoginViewModel
import app.ui.model.MessageUi

class OnAccountError(
    private val viewModel: LoginViewModel,
    private val fragment: SignInFragment
) : (Unit?) -> Unit {

    override fun invoke(state: Unit?) {
        val message = fragment.getString(R.string.text_account_error)
        viewModel.onSuccess(MessageUi.Alert(message))
    }

}
