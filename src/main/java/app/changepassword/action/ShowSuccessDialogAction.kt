/*
 * Shows the success dialog after a password change. The Unit? result it receives is never read.
 */
package app.changepassword.action

import app.support.showInfoDialog
import com.talnenor.universal.R
import com.talnenor.universal.feature.changepassword.ChangePasswordFragment

internal class ShowSuccessDialogAction(
    private val fragment: ChangePasswordFragment,
) : (Unit?) -> Unit {

    /**
     * The positive and negative callbacks both navigate up, so either one takes the user off the
     * change-password screen.
     */
    override fun invoke(result: Unit?) {
        fragment.showInfoDialog(
            title = fragment.getString(R.string.reset_password_successfully_title),
            message = fragment.getString(R.string.reset_password_successfully_description),
            positiveText = fragment.getString(R.string.text_continue),
            onPositive = NavigateBackAction(fragment),
            onNegative = PopBackAction(fragment),
        )
    }
}
