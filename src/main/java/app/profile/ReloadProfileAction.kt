/*
 * Leaves the edit-profile screen by calling navigateUp on the fragment's NavController.
 */
package app.profile

import androidx.navigation.fragment.NavHostFragment.Companion.findNavController
import com.talnenor.universal.feature.myprofile.EditProfileFragment

class ReloadProfileAction(private val fragment: EditProfileFragment) : () -> Unit {
    override fun invoke() {
        findNavController(fragment).navigateUp()
    }
}
