/*
 * Ignores its Unit argument and shows, under the tag InfoDialog, the dialog that
 * ProfileDeletedDialogFactory builds for this fragment.
 */
package app.profile

import app.support.showFragmentDialog
import com.talnenor.universal.feature.myprofile.EditProfileFragment

class ShowPaymentInfoDialog(private val fragment: EditProfileFragment) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        fragment.showFragmentDialog("InfoDialog", ProfileDeletedDialogFactory(fragment))
    }
}
