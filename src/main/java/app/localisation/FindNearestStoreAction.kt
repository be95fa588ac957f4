/*
 * Result callback that turns a nearby-store lookup into a pick-up suggestion from the first store
 * found, or into a store-not-found signal with analytics when no suggestion can be built.
 */
package app.localisation

import com.talnenor.universal.domain.model.localisation.LatLng
import com.talnenor.universal.domain.model.localisation.Store
import com.talnenor.universal.presentation.model.DeliveryNotAvailableUi

class FindNearestStoreAction(
    val viewModel: SuggestPickupViewModel,
    val location: LatLng,
    val unavailableType: DeliveryNotAvailableUi.StoreStatus,
    val storeLabel: String,
) : ((Result<List<Store>>) -> Unit) {
    override fun invoke(result: Result<List<Store>>) {
        // getOrNull yields null for a failed lookup, so a failure follows the same path as an
        // empty list.
        val nearbyStores = result.getOrNull()
        val suggestPickupUi = if (nearbyStores.isNullOrEmpty()) {
            null
        } else {
            viewModel.suggestPickUpUiMapper.buildSuggestion(
                unavailableType,
                nearbyStores.first(),
                location.latitude,
                location.longitude,
                storeLabel
            )
        }
        // Covers a failed lookup, an empty list and a null suggestion from the mapper alike.
        if (suggestPickupUi == null) {
            viewModel.analyticInteractor.trackLocalisationError("delivery")
            viewModel.analyticInteractor.trackLocalisationFailure(
                "Can not find nearest store",
                "delivery",
                null
            )
        }
        suggestPickupUi?.let { viewModel.suggestPickUpEvent.value = it } ?: run {
            viewModel.storeNotFoundEvent.value = null
        }
        // Loading is cleared on every path, after the outcome event is set.
        viewModel.loading.value = false
    }
}
