/*
 * Builds a pickup suggestion only when the nearby store lies within the market's configured
 * takeaway distance, and formats that distance for display.
 */
package app.localisation

import app.store.MarketConfigStore
import com.talnenor.universal.domain.model.localisation.Store
import com.talnenor.universal.presentation.model.DeliveryNotAvailableUi
import com.talnenor.universal.presentation.model.SuggestPickupUi

class PickupSuggestionBuilder(
    private val distanceCalculator: DistanceFormatter,
    private val marketConfigManager: MarketConfigStore
) : PickupSuggester {

    override fun buildSuggestion(
        reason: DeliveryNotAvailableUi.StoreStatus,
        nearByStore: Store?,
        lat: Double,
        lng: Double,
        description: String
    ): SuggestPickupUi? {
        // A null store or a store without a distance yields null, and the config is then never
        // read.
        return nearByStore?.distanceMetres?.let { distance ->
            if (distance < (marketConfigManager.get()?.localizationTakeWayDistance ?: 32) * 1000) {
                SuggestPickupUi(
                    description,
                    distance.let(distanceCalculator::format),
                    lat,
                    lng,
                    reason
                )
            } else {
                null
            }
        }
    }
}
