/*
 * Records an analytics event in the "delivery" category when the given not-available sheet hits a
 * dead end.
 */
package app.delivery.location

import com.talnenor.universal.feature.localization.delivery.DeliveryNotAvailableBottomSheet
import com.talnenor.universal.presentation.model.DeliveryNotAvailableUi

class DeadEndMessageAction(private val sheet: DeliveryNotAvailableBottomSheet) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        val params = sheet.params
        val statusStore = params?.data?.statusStore
        // A null params or data gives a null status, which counts as not closed, so the
        // no-collection event is logged.
        val isHutClosed = (statusStore == DeliveryNotAvailableUi.StoreStatus.STORE_NOT_AVAILABLE)
        sheet.service.trackEvent(
            if (isHutClosed) "home.localise.deadend.hutclosed" else "home.localise.deadend.nocollection",
            "delivery",
        )
    }
}
