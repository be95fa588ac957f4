/*
 * On a retry event, the Unit value is ignored and the search presenter's bottom sheet is
 * collapsed.
 */
package delivery.searchzipcode.ui

import com.talnenor.universal.feature.localization.delivery.searchzipcode.DeliverySearchZipcodeFragment

internal class SearchRetryHandler(private val fragment: DeliverySearchZipcodeFragment) : Function1<Unit, Unit> {
    override fun invoke(unit: Unit) {
        fragment.searchPresenter.collapseSheet()
    }
}
