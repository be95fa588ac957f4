/*
 * Builds the session-expired info dialog for the my-profile screen with a single close button.
 * Pressing the button runs MyProfileBackAction, and dismissing the dialog runs
 * MyProfileRetryAction, which navigates back.
 */
package app.profile

import app.dialog.InfoDialog
import com.talnenor.universal.R
import com.talnenor.universal.feature.myprofile.MyProfileFragment

class SessionExpiredDialogFactory2(private val fragment: MyProfileFragment) : () -> InfoDialog {
    override fun invoke(): InfoDialog {
        return InfoDialog.newInstance(
            title = fragment.getString(R.string.oops_2),
            msg = fragment.getString(R.string.text_account_session_expired),
            positiveText = fragment.getString(R.string.close),
            onPositiveClick = MyProfileBackAction(fragment),
            onDismiss = MyProfileRetryAction(fragment),
        )
    }
}
