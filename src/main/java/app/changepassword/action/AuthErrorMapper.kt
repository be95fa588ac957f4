/*
 * Turns a thrown failure from the change-password flow into an alert message, with its text looked
 * up through the injected string provider.
 */
package app.changepassword.action

import app.support.StringProvider
import app.ui.model.MessageUi
import changepassword.ChangePasswordErrorMapper
import com.talnenor.universal.R
import com.talnenor.universal.domain.exception.Failure

internal class AuthErrorMapper(
    private val stringRes: StringProvider,
) : ChangePasswordErrorMapper {

    /**
     * The two auth failures are matched by equality. Any other throwable, including exceptions
     * from outside the domain, gets the general error alert.
     */
    override fun mapError(throwable: Throwable) = when (throwable) {
        Failure.AuthException.WrongPassword ->
            MessageUi.Alert(stringRes.getString(R.string.text_invalid_current_password))
        Failure.AuthException.LimitExceeded ->
            MessageUi.Alert(stringRes.getString(R.string.text_error_limit_exceeded))
        else ->
            MessageUi.Alert(stringRes.getString(R.string.error_general_error_message))
    }
}
