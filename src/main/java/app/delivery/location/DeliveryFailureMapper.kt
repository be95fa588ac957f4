/*
 * Turns a domain delivery failure into the titles, description, coordinates and status that the
 * delivery not-available screen uses. Strings come from StringProvider, and open and close times
 * go through the injected DateTimeFormatter. Every branch sets the same tracking title.
 * statusStore is the only field that separates the cases for later code: DeadEndMessageAction logs
 * its closed event only for STORE_NOT_AVAILABLE, which is set just for StoreNotAvailable.
 */
package app.delivery.location

import com.talnenor.universal.R
import com.talnenor.universal.domain.reactor.localisation.DeliveryFailure
import com.talnenor.universal.presentation.model.DeliveryNotAvailableUi
import timepicker.DateTimeFormatter
import app.localisation.DeliveryFailureMapper as DeliveryFailureUiMapper
import app.support.StringProvider

/**
 * The interface is imported under an alias because it has the same simple name,
 * DeliveryFailureMapper, as this class. Without the alias, the supertype would refer to this class
 * itself.
 */
class DeliveryFailureMapper(
    private val stringRes: StringProvider,
    private val timeFormatter: DateTimeFormatter
) : DeliveryFailureUiMapper {
    /**
     * StoreNotAvailable gets texts built from the store name, with a null openTime or closeTime giving
     * an empty string argument. StoreClosed and CanNotGetStore share generic texts. In every
     * branch a null location leaves lat and lng null.
     */
    override fun toUi(delivery: DeliveryFailure): DeliveryNotAvailableUi = when (delivery) {
        is DeliveryFailure.StoreNotAvailable -> DeliveryNotAvailableUi(
            title = stringRes.format(R.string.localization_delivery_closed_title, delivery.name),
            description = stringRes.format(
                R.string.localization_delivery_closed_description,
                delivery.openTime?.let { timeFormatter.formatTime(it) } ?: "",
                delivery.closeTime?.let { timeFormatter.formatTime(it) } ?: ""
            ),
            titleForChooseNearbyStore = stringRes.format(R.string.localization_delivery_not_available_popup_message, delivery.name),
            lat = delivery.location?.latitude,
            lng = delivery.location?.longitude,
            statusStore = DeliveryNotAvailableUi.StoreStatus.STORE_NOT_AVAILABLE,
            trackingTitle = stringRes.getString(R.string.localization_delivery_not_available_title)
        )

        is DeliveryFailure.StoreClosed,
        is DeliveryFailure.CanNotGetStore -> DeliveryNotAvailableUi(
            title = stringRes.getString(R.string.localization_delivery_not_available_title),
            description = stringRes.getString(R.string.localization_delivery_not_available_description),
            titleForChooseNearbyStore = stringRes.getString(R.string.localization_delivery_choose_nearby_store),
            lat = delivery.location?.latitude,
            lng = delivery.location?.longitude,
            statusStore = DeliveryNotAvailableUi.StoreStatus.STORE_CLOSED,
            trackingTitle = stringRes.getString(R.string.localization_delivery_not_available_title)
        )
    }
}
