/*
 * Shows the disposition selector under a fixed tag and passes CreateRewardMenuAction as the sheet
 * factory. The Unit? argument is ignored.
 */
package app.dradeza

import app.support.showFragmentDialog
import com.talnenor.universal.feature.dordavan.DordaVanFragment

class ShowDispositionSheetAction(
    private val fragment: DordaVanFragment
) : (Unit?) -> Unit {
    override fun invoke(unit: Unit?) {
        fragment.showFragmentDialog(
            "disposition_selector_bottom_sheet",
            CreateRewardMenuAction(fragment)
        )
    }
}
