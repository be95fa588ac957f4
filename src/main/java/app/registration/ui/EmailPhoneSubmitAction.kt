/*
 * Builds the phone-number RuleSet by passing the fragment's service the text of the phone field.
 */
package app.registration.ui

import app.validation.RuleSet
import com.talnenor.universal.feature.registration.RegistrationEmailPhoneFragment
import com.talnenor.universal.widget.textfield.CustomPhoneNumberTextField

class EmailPhoneSubmitAction(
    private val fragment: RegistrationEmailPhoneFragment,
    private val phoneField: CustomPhoneNumberTextField
) : (String) -> RuleSet<String> {
    override operator fun invoke(address: String): RuleSet<String> {
        // The address argument is not used; the rules come from the text read from phoneField at
        // call time.
        return fragment.service.phoneField(phoneField.getString())
    }
}
