package app.home.ui

import app.support.showFragmentDialog
import com.talnenor.universal.feature.home.HomeFragment

/**
 * Observer for store not available dialog.
 *
 * Shows the store not available bottom sheet.
 */
internal class StoreUnavailableDialogHandler(
    private val fragment: HomeFragment,
) : (Unit?) -> Unit {

    /**
     * The tag names the sheet in the fragment manager. BottomSheetFactory builds a new instance.
     */
    override fun invoke(unit: Unit?): Unit = with(fragment) {
        showFragmentDialog("store_not_available_dialog", BottomSheetFactory)
    }
}
