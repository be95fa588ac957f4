/*
 * Navigates up from the change-password fragment. ConfigureDialogAction installs it as the
 * toolbar's navigation handler, and navigateUp's Boolean result is ignored.
 */
package app.changepassword.action

import androidx.navigation.fragment.findNavController
import com.talnenor.universal.feature.changepassword.ChangePasswordFragment

internal class ReturnToPreviousAction(
    private val fragment: ChangePasswordFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.findNavController().navigateUp()
    }
}
