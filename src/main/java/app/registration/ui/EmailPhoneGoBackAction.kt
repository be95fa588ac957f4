/*
 * Navigates up one destination on the fragment's nav controller and serves as the positive click
 * of the email/phone account-existed dialog.
 */
package app.registration.ui

import androidx.navigation.fragment.findNavController
import com.talnenor.universal.feature.registration.RegistrationEmailPhoneFragment

class EmailPhoneGoBackAction(
    private val fragment: RegistrationEmailPhoneFragment
) : () -> Unit {
    override operator fun invoke() {
        fragment.findNavController().navigateUp()
    }
}
