/*
 * Maps every error, whatever its type, to one alert that carries the general error message string.
 */
package app.auth.otp

import com.talnenor.universal.R
import app.ui.model.MessageUi
import app.login2.ErrorMapper
import app.support.StringProvider

internal class OtpErrorMapper(
    private val stringRes: StringProvider,
) : ErrorMapper {
    override fun mapError(error: Throwable): MessageUi {
        return MessageUi.Alert(
            message = stringRes.getString(R.string.error_general_error_message)
        )
    }
}
