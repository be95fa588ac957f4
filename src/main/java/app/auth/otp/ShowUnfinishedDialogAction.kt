/*
 * Builds a dialog, without showing it, that tells the user account creation is unfinished. It
 * offers continue and go-back-to-login buttons, and the second button clears the login session.
 */
package app.auth.otp

import com.talnenor.universal.R
import com.talnenor.universal.feature.auth.AuthenticationOtpFragment
import dialogs.DialogFactory

internal class ShowUnfinishedDialogAction(
    private val fragment: AuthenticationOtpFragment,
) : () -> DialogFactory {
    override fun invoke(): DialogFactory {
        return DialogFactory.newInstance(
            fragment.getString(R.string.text_account_creation_has_not_been_finished_title),
            fragment.getString(R.string.text_account_creation_has_not_been_finished_description),
            fragment.getString(R.string.text_continue),
            fragment.getString(R.string.registration_go_back_to_login),
            onSecondActionClick = { fragment.authViewModel.clearLoginSession() },
        )
    }
}
