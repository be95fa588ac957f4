package app.registration.ui

import app.navigation.BundleFactory
import com.google.gson.internal.b_2
import com.talnenor.universal.feature.registration.RegistrationEmailPhoneFragment

class EmailPhoneHideKeyboardAndGoBackAction(
    private val fragment: RegistrationEmailPhoneFragment
) : () -> Unit {
    override operator fun invoke() {
        // The phone field is passed to b_2.n0 before navigateUp leaves this destination.
        b_2.n0(fragment.binding.phoneNumberField)
        BundleFactory.navController(fragment).navigateUp()
    }
}
