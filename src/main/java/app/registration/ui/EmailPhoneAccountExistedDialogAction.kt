/*
 * Builds the account-existed popup for the email/phone screen, with a title, a description and one
 * go-back-to-login button. EmailPhoneInfoDialogAction passes it to showFragmentDialog.
 */
package app.registration.ui

import com.talnenor.universal.R
import com.talnenor.universal.feature.registration.RegistrationEmailPhoneFragment
import dialogs.DialogFactory

class EmailPhoneAccountExistedDialogAction(
    private val fragment: RegistrationEmailPhoneFragment
) : () -> DialogFactory {
    override operator fun invoke(): DialogFactory {
        // The positive click runs EmailPhoneGoBackAction, which navigates up with the nav
        // controller instead of calling RegistrationNavigator as the create-password dialog does.
        return DialogFactory.newInstance(
            title = fragment.getString(R.string.registration_popup_account_existed_title),
            msg = fragment.getString(R.string.registration_popup_account_existed_description),
            positiveText = fragment.getString(R.string.registration_go_back_to_login),
            negativeText = null,
            showCloseButton = false,
            onPositiveClick = EmailPhoneGoBackAction(fragment)
        )
    }
}
