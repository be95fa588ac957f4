package app.registration.ui

import app.support.StringProvider
import app.ui.model.MessageUi
import com.talnenor.universal.R
import registration2.RegistrationEmailPhoneUiMapper

/**
 * A class responsible for mapping errors during registration to appropriate UI messages.
 * This class uses a [StringProvider] to get error messages from resources.
 */

class GeneralErrorMapper(private val stringResources: StringProvider) :
    RegistrationEmailPhoneUiMapper {
    /**
     * Every throwable maps to the same general error alert; the throwable itself is never
     * inspected.
     */
    override fun mapError(throwable: Throwable?): MessageUi {
        return MessageUi.Alert(stringResources.getString(R.string.error_general_error_message))
    }
}
