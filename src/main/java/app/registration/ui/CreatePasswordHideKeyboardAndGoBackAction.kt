package app.registration.ui

import app.navigation.BundleFactory
import com.google.gson.internal.b_2
import com.talnenor.universal.feature.registration.RegistrationCreatePasswordFragment

class CreatePasswordHideKeyboardAndGoBackAction(
    private val fragment: RegistrationCreatePasswordFragment
) : () -> Unit {
    override operator fun invoke() {
        // The password field is passed to b_2.n0 before navigateUp leaves this destination.
        b_2.n0(fragment.binding.value.passwordField)
        BundleFactory.navController(fragment).navigateUp()
    }
}
