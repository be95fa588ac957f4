/*
 * Shows the email/phone account-existed dialog through showFragmentDialog under the tag
 * "InfoDialog", ignoring its argument; EmailPhoneAccountExistedDialogAction supplies the dialog.
 */
package app.registration.ui

import app.support.showFragmentDialog
import com.talnenor.universal.feature.registration.RegistrationEmailPhoneFragment

class EmailPhoneInfoDialogAction(
    private val fragment: RegistrationEmailPhoneFragment
) : (Unit?) -> Unit {
    override operator fun invoke(unit: Unit?) {
        showFragmentDialog(fragment, "InfoDialog", EmailPhoneAccountExistedDialogAction(fragment))
    }
}
