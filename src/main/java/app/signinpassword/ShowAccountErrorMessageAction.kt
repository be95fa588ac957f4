/*
 * Builds an alert from the account-error string and hands it to the login view model through
 * onSuccess; the Unit input is ignored.
 */
package app.signinpassword

import com.talnenor.universal.R
import com.talnenor.universal.feature.signinpassword.SignInPasswordFragment
import app.login3.LoginViewModel
import app.ui.model.MessageUi

internal class ShowAccountErrorMessageAction(
    private val eventSink: LoginViewModel,
    private val fragment: SignInPasswordFragment,
) : Function1<Unit, Unit> {
    override fun invoke(unit: Unit) {
        eventSink.onSuccess(MessageUi.Alert(fragment.getString(R.string.text_account_error)))
    }
}
