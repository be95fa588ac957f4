/*
 * Handles the choice of a nearby store in the not-available sheet by logging it to analytics,
 * forwarding it to the sheet's callback and then closing the sheet.
 */
package app.delivery.location

import app.event.AnalyticsEvent
import app.ui.model.NearbyStore
import com.talnenor.universal.feature.localization.delivery.DeliveryNotAvailableBottomSheet

class LocationSelectionAction(private val sheet: DeliveryNotAvailableBottomSheet) :
    (NearbyStore) -> Unit {
    override fun invoke(storeSelect: NearbyStore) {
        val service = sheet.service
        val selection = storeSelect.address
        service.analytics.track(
            AnalyticsEvent(hashMapOf("event_name" to "delivery_location", "selection" to selection))
        )
        // A null callback skips forwarding, but the sheet is still dismissed.
        sheet.onSearchSelected?.invoke(storeSelect)
        sheet.dismiss()
    }
}
