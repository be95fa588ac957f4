/*
 * Turns a login failure into an alert message: the limit-exceeded failure gets its own text, and
 * any other throwable gets the general error text.
 */
package app.resetpassword

import app.support.StringProvider
import app.ui.model.MessageUi
import com.talnenor.universal.R
import com.talnenor.universal.domain.exception.Failure
import login.LoginErrorMapper

class AuthErrorMapper(private val stringRes: StringProvider) : LoginErrorMapper {
    override fun mapError(e: Throwable): MessageUi {
        return when (e) {
            // Matches by equality with this one value, not by type.
            Failure.AuthException.LimitExceeded -> MessageUi.Alert(
                stringRes.getString(R.string.text_error_limit_exceeded)
            )

            else -> MessageUi.Alert(stringRes.getString(R.string.error_general_error_message))
        }
    }
}
