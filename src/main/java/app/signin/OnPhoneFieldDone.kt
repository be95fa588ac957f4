/*
 * Hides the keyboard opened for the phone field, then goes back one destination through the
 * fragment's nav controller.
 */
package app.signin

import com.talnenor.universal.feature.signin.SignInFragment
import androidx.navigation.fragment.findNavController
import app.support.hideKeyboard

class OnPhoneFieldDone(
    private val fragment: SignInFragment
) : () -> Unit {

    override fun invoke() {
        hideKeyboard(fragment.binding.phoneNumberField)
        fragment.findNavController().navigateUp()
    }

}
