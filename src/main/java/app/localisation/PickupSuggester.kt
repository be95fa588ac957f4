/*
 * Declares how a nearby store, a location and a description become an optional pickup suggestion
 * for an unavailable delivery.
 */
package app.localisation

import com.talnenor.universal.domain.model.localisation.Store
import com.talnenor.universal.presentation.model.DeliveryNotAvailableUi
import com.talnenor.universal.presentation.model.SuggestPickupUi

interface PickupSuggester {

    /**
     * An implementation may return null when no suggestion applies.
     */
    fun buildSuggestion(reason: DeliveryNotAvailableUi.StoreStatus, nearByStore: Store?, lat: Double, lng: Double, description: String): SuggestPickupUi?
}
