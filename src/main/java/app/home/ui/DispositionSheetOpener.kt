/*
 * Opens the occasion sheet under the tag "disposition_selector_bottom_sheet" by passing an
 * OccasionSheetFactory bound to this fragment; the Unit argument is ignored.
 */
package app.home.ui

import com.talnenor.universal.feature.home.HomeFragment
import app.support.showFragmentDialog

internal class DispositionSheetOpener(private val fragment: HomeFragment) : Function1<Unit, Unit> {
    override fun invoke(value: Unit) {
        showFragmentDialog(fragment, "disposition_selector_bottom_sheet", OccasionSheetFactory(fragment))
    }
}
