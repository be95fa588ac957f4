/*
 * Shows the create-password account-existed dialog through showFragmentDialog under the tag
 * "InfoDialog", ignoring its argument; CreatePasswordAccountExistedDialogAction supplies the
 * dialog.
 */
package app.registration.ui

import app.support.showFragmentDialog
import com.talnenor.universal.feature.registration.RegistrationCreatePasswordFragment

class CreatePasswordInfoDialogAction(
    private val fragment: RegistrationCreatePasswordFragment
) : (Unit?) -> Unit {
    override operator fun invoke(unit: Unit?) {
        showFragmentDialog(fragment, "InfoDialog", CreatePasswordAccountExistedDialogAction(fragment))
    }
}
