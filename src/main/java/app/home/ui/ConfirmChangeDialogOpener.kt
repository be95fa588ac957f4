/*
 * Shows the confirm-change dialog under the tag "InfoDialog", which the invalid-items dialog also
 * uses, passing a builder rather than a built dialog.
 */
package app.home.ui

import app.support.showFragmentDialog
import com.talnenor.universal.feature.home.HomeFragment

internal class ConfirmChangeDialogOpener(private val fragment: HomeFragment) : Function0<Unit> {
    override fun invoke() {
        showFragmentDialog(fragment, "InfoDialog", ConfirmChangeDialog(fragment))
    }
}
