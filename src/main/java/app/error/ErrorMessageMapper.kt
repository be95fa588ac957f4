/*
 * Turns any Throwable into a UiMessage. API failures show a titled message with the failure's own
 * text, or the general fallback text when it has none. Network failures map to the spinner
 * message. Every other throwable gets the generic titled message.
 */
package app.error

import app.base.ErrorMapper
import app.support.StringProvider
import app.ui.model.UiMessage
import com.talnenor.universal.R
import com.talnenor.universal.domain.exception.Failure

class ErrorMessageMapper(
    private val stringRes: StringProvider
) : ErrorMapper {

    override fun map(throwable: Throwable): UiMessage {
        return when (throwable) {
            is Failure.ApiError ->
                UiMessage.TitledMessage(
                    stringRes.getString(R.string.oops),
                    throwable.message ?: stringRes.getString(R.string.error_general_error_message)
                )
            is Failure.NetworkError -> UiMessage.Spinner
            else -> UiMessage.TitledMessage(
                stringRes.getString(R.string.oops),
                stringRes.getString(R.string.error_general_error_message)
            )
        }
    }
}
