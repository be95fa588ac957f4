/*
 * Handles an account error on the create-password screen by passing an alert with the
 * account-error text to the view model's onSuccess.
 */
package app.registration.ui

import com.talnenor.universal.R
import com.talnenor.universal.feature.registration.RegistrationCreatePasswordFragment
import app.ui.model.MessageUi
import registration2.RegistrationCreatePasswordViewModel

class CreatePasswordErrorAction(
    private val errorMapper: RegistrationCreatePasswordViewModel,
    private val fragment: RegistrationCreatePasswordFragment
) : (Unit?) -> Unit {
    override operator fun invoke(unit: Unit?) {
        // The Unit? argument is never read, so every call passes the same alert.
        errorMapper.onSuccess(MessageUi.Alert(fragment.getString(R.string.text_account_error)))
    }
}
