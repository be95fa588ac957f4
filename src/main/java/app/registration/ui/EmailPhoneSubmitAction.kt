package app.registration.ui

import com.talnenor.universal.feature.registration.RegistrationEmailPhoneFragment
import com.talnenor.universal.widget.textfield.CustomPhoneNumberTextField

class EmailPhoneSubmitAction(
    private val fragment: RegistrationEmailPhoneFragment,
    private val phoneField: CustomPhoneNumberTextField
) : (String) -> Any? {
    override operator fun invoke(address: String): Any? {
        // The value sent is read from phoneField through getString at the moment of submitting.
        return fragment.service.value.streetField(phoneField.getString())
    }
}
