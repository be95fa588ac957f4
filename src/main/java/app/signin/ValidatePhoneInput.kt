package app.signin

import com.talnenor.universal.feature.signin.SignInFragment
import com.talnenor.universal.widget.textfield.CustomPhoneNumberTextField
import validation.FieldValidation

class ValidatePhoneInput(
    private val fragment: SignInFragment,
    private val phoneField: CustomPhoneNumberTextField
) : (String) -> FieldValidation {

    override fun invoke(state: String): FieldValidation {
        // The passed string is ignored. The current text is read from the phone field instead.
        val validators = fragment.fieldValidators.value
        return validators.streetField(phoneField.getString())
    }

}
