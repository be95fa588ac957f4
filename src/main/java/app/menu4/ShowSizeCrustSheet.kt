/*
 * Opens a dialog under the tag "SizeCrustBottomSheetDialogFragment" and hands the received
 * OnChangeSizeCrustArg and menuPages to SizeCrustDialogFactory.
 */
package app.menu4

import app.support.showFragmentDialog
import com.talnenor.universal.presentation.menu.oneclick.OnChangeSizeCrustArg

class ShowSizeCrustSheet(
    val menuPages: MenuPageFragment,
) : (OnChangeSizeCrustArg) -> Unit {
    override
    operator fun invoke(args: OnChangeSizeCrustArg) { menuPages.showFragmentDialog("SizeCrustBottomSheetDialogFragment", SizeCrustDialogFactory(args, menuPages)) }
}
