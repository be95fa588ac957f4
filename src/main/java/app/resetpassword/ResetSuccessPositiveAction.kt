/*
 * Positive callback for the success dialog: reports the close to the view model with the stored
 * flag.
 */
package app.resetpassword

import com.talnenor.universal.feature.recovery.password.ResetPasswordFragment

class ResetSuccessPositiveAction(
    private val fragment: ResetPasswordFragment,
    private val enabled: Boolean
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.onSuccessDialogClosed(enabled)
    }
}
