package app.registration.ui

import app.toolbar.TitleToolbarState
import com.talnenor.universal.feature.registration.RegistrationEmailPhoneFragment

class EmailPhoneButtonBindingAction(
    private val fragment: RegistrationEmailPhoneFragment
) : (TitleToolbarState) -> Unit {
    override operator fun invoke(buttonBinding: TitleToolbarState) {
        // Each call builds a fresh go-back action and overwrites any previous onNavigate.
        buttonBinding.onNavigate = EmailPhoneHideKeyboardAndGoBackAction(fragment)
    }
}
