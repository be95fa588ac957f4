/*
 * Ties the not-available sheet's progress bar to a loading flag, showing it when true and hiding
 * it when false.
 */
package app.delivery.location

import app.support.setVisibleOrGone
import com.talnenor.universal.feature.localization.delivery.DeliveryNotAvailableBottomSheet

class ProgressVisibilityAction(private val sheet: DeliveryNotAvailableBottomSheet) :
    (Boolean) -> Unit {
    override fun invoke(isLoading: Boolean) {
        sheet.binding.progressBar.setVisibleOrGone(isLoading)
    }
}
