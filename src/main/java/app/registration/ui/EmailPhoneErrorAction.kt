/*
 * On an account error from the email/phone screen, gives the view model's onSuccess an alert built
 * from the account-error string.
 */
package app.registration.ui

import com.talnenor.universal.R
import com.talnenor.universal.feature.registration.RegistrationEmailPhoneFragment
import app.ui.model.MessageUi
import registration2.RegistrationEmailPhoneViewModel

class EmailPhoneErrorAction(
    private val errorMapper: RegistrationEmailPhoneViewModel,
    private val fragment: RegistrationEmailPhoneFragment
) : (Unit?) -> Unit {
    override operator fun invoke(unit: Unit?) {
        // The incoming Unit? value is not read, so null and Unit behave the same.
        errorMapper.onSuccess(MessageUi.Alert(fragment.getString(R.string.text_account_error)))
    }
}
