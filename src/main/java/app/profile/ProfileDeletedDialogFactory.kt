/*
 * Builds the account-deleted notice with a title, a description and a single close button. Both
 * onCloseClick and onSecondActionClick call the view model's logout, so either path ends in
 * logout.
 */
package app.profile

import com.talnenor.universal.R
import com.talnenor.universal.feature.myprofile.EditProfileFragment
import dialogs.DialogFactory

class ProfileDeletedDialogFactory(private val fragment: EditProfileFragment): Function0<DialogFactory> {
    override fun invoke() = DialogFactory.newInstance(
        primaryText = fragment.getString(R.string.text_deleted_account),
        secondaryText = fragment.getString(R.string.text_deleted_account_description),
        primaryNegativeText = fragment.getString(R.string.close),
        onCloseClick = { fragment.viewModel.logout() },
        onSecondActionClick = { fragment.viewModel.logout() },
    )
}
