/*
 * Navigates up from the change-password fragment. ShowSuccessDialogAction passes it as the
 * negative handler of the success dialog.
 */
package app.changepassword.action

import androidx.navigation.fragment.findNavController
import com.talnenor.universal.feature.changepassword.ChangePasswordFragment

internal class PopBackAction(
    private val fragment: ChangePasswordFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.findNavController().navigateUp()
    }
}
