/*
 * Builds the session-expired dialog with an error title, an explanation and a close button. The
 * primary action and onCloseClick both call the view model's logout, so both paths end in logout.
 */
package app.profile

import com.talnenor.universal.R
import com.talnenor.universal.feature.myprofile.EditProfileFragment
import dialogs.DialogFactory

class SessionExpiredDialogFactory(private val fragment: EditProfileFragment): Function0<DialogFactory> {
    override fun invoke() = DialogFactory.newInstance(
        primaryText = fragment.getString(R.string.oops_2),
        secondaryText = fragment.getString(R.string.text_account_session_expired),
        primaryPositiveText = fragment.getString(R.string.close),
        onPrimaryActionClick = { fragment.viewModel.logout() },
        onCloseClick = { fragment.viewModel.logout() },
    )
}
