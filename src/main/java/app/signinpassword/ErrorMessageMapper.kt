/*
 * Maps every throwable to one alert holding the general error string; the when has only an else
 * branch, so the exception type never changes the result.
 */
package app.signinpassword

import com.talnenor.universal.R
import app.login3.ErrorMapper
import app.support.StringProvider
import app.ui.model.MessageUi

class ErrorMessageMapper(
    private val stringRes: StringProvider,
) : ErrorMapper {
    override fun mapError(e: Throwable): MessageUi {
        return when (e) {
            else -> MessageUi.Alert(stringRes.getString(R.string.error_general_error_message))
        }
    }
}
