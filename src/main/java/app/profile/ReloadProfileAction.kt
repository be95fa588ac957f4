package app.profile

import app.utils.findNavController
import com.talnenor.universal.feature.myprofile.EditProfileFragment

class ReloadProfileAction(private val fragment: EditProfileFragment) : () -> Unit {
    override fun invoke() {
        // Goes up one level in the navigation graph.
        findNavController(fragment).navigateUp()
    }
}
