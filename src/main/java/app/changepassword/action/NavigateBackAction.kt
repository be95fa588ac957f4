/*
 * Navigates up from the change-password fragment. The nav controller is looked up on each call,
 * not when the action is built.
 */
package app.changepassword.action

import androidx.navigation.fragment.findNavController
import com.talnenor.universal.feature.changepassword.ChangePasswordFragment

internal class NavigateBackAction(
    private val fragment: ChangePasswordFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.findNavController().navigateUp()
    }
}
