/*
 * Validates the phone field against the fragment's phone rule set, using the field's current text
 * rather than the state argument.
 */
package app.signin

import com.talnenor.universal.feature.signin.SignInFragment
import com.talnenor.universal.widget.textfield.CustomPhoneNumberTextField
import app.validation.RuleSet

class ValidatePhoneInput(
    private val fragment: SignInFragment,
    private val phoneField: CustomPhoneNumberTextField
) : (String) -> RuleSet<String> {

    override fun invoke(state: String): RuleSet<String> {
        val validators = fragment.fieldValidators
        return validators.phoneField(phoneField.getString())
    }

}
