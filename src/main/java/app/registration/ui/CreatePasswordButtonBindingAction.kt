package app.registration.ui

import app.ui.button.ButtonBinding
import com.talnenor.universal.feature.registration.RegistrationCreatePasswordFragment

class CreatePasswordButtonBindingAction(
    private val fragment: RegistrationCreatePasswordFragment
) : (ButtonBinding) -> Unit {
    override operator fun invoke(buttonBinding: ButtonBinding) {
        // Each call builds a fresh go-back action and overwrites any previous onClick.
        buttonBinding.onClick = CreatePasswordHideKeyboardAndGoBackAction(fragment)
    }
}
