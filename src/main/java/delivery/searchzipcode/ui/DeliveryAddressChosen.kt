/*
 * Runs when a store is chosen in the delivery-not-available sheet. It shows loading and queries
 * the collection store by that store's id, with its description sent as the sector, and
 * CollectionStoreHandler receives the result.
 */
package delivery.searchzipcode.ui

import androidx.lifecycle.viewModelScope
import app.localisation.query.StoreByHutQuery.HutSectorParams
import app.ui.model.NearbyStore
import com.talnenor.universal.feature.localization.delivery.searchzipcode.DeliverySearchZipcodeFragment
import delivery.CollectionStoreHandler

class DeliveryAddressChosen(
    private val fragment: DeliverySearchZipcodeFragment
) : Function1<NearbyStore, Unit> {

    override fun invoke(nearbySelected: NearbyStore) {
        fragment.viewModel.run {
            loadingState.value = true
            storeForCollectionUseCase(
                scope = viewModelScope,
                params = HutSectorParams(
                    hutId = nearbySelected.id, sector = nearbySelected.description
                ),
                onResult = CollectionStoreHandler(this)
            )
        }
    }
}
