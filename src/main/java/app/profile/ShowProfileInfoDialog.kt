/*
 * Ignores its Unit argument and shows, under the tag InfoDialog, the dialog that
 * SessionExpiredDialogFactory builds for this fragment.
 */
package app.profile

import app.support.showFragmentDialog
import com.talnenor.universal.feature.myprofile.EditProfileFragment

class ShowProfileInfoDialog(private val fragment: EditProfileFragment) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        fragment.showFragmentDialog("InfoDialog", SessionExpiredDialogFactory(fragment))
    }
}
