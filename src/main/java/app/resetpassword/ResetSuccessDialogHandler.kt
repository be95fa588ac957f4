/*
 * Shows the reset-success dialog with a continue button; positive, negative and dismiss callbacks
 * each pass the same hasItems flag to the view model's onSuccessDialogClosed.
 */
package app.resetpassword

import app.support.showInfoDialog
import com.talnenor.universal.R
import com.talnenor.universal.feature.recovery.password.ResetPasswordFragment

class ResetSuccessDialogHandler(private val fragment: ResetPasswordFragment) : (Boolean) -> Unit {
    override fun invoke(hasItems: Boolean) {
        val title = fragment.getString(R.string.reset_password_successfully_title)
        val message = fragment.getString(R.string.reset_password_successfully_description)
        val okText = fragment.getString(R.string.text_continue)
        // Since all three callbacks act the same, the view model sees one outcome however the
        // dialog closes.
        fragment.showInfoDialog(
            title = title, message = message,
            positiveText = okText,
            onPositive = ResetSuccessPositiveAction(fragment, hasItems),
            onNegative = ResetSuccessNegativeAction(fragment, hasItems),
            onDismiss = ResetSuccessDismissAction(fragment, hasItems)
        )
    }
}
