/*
 * Lifts the delivery map above the collapsed search bottom sheet by giving the map's root view a
 * bottom margin.
 */
package delivery.searchzipcode.ui

import app.support.setBottomMargin
import com.talnenor.universal.R
import com.talnenor.universal.feature.localization.delivery.searchzipcode.DeliverySearchZipcodeFragment

internal class BottomSheetOffsetApplier(private val fragment: DeliverySearchZipcodeFragment) : Function0<Unit> {
    override fun invoke() {
        with(fragment) {
            val collapsedHeight = searchPresenter.bottomSheet.collapsedHeight
            // The medium radius is subtracted from the sheet height, so the map reaches that far
            // under the sheet. For example, a 300 px collapsed height and a 16 px radius give a
            // 284 px margin.
            val margin = resources.getDimension(R.dimen.radius_medium).toInt()
            includeDeliveryMap.root.setBottomMargin(collapsedHeight - margin)
        }
    }
}
