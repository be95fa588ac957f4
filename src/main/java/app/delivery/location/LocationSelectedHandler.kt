/*
 * When a nearby store is picked, it resets the fragment's view model state. It then starts the
 * store-for-collection use case in the view model's scope with the store's id and description, and
 * a StoreForCollectionCallback on the same view model receives the result.
 */
package app.delivery.location

import androidx.lifecycle.viewModelScope
import app.localisation.query.StoreByHutQuery.HutSectorParams
import app.ui.model.NearbyStore
import com.talnenor.universal.feature.localization.delivery.DeliveryMapFragment
import delivery.StoreForCollectionCallback
import com.talnenor.universal.feature.localization.delivery.resetState

class LocationSelectedHandler(private val fragment: DeliveryMapFragment) : Function1<NearbyStore, Unit> {

    override fun invoke(item: NearbyStore) {
        val vm = fragment.viewModel
        vm.resetState()
        vm.getStoreForCollectionUseCase.execute(vm.viewModelScope, HutSectorParams(item.id, item.description), StoreForCollectionCallback(vm))
    }
}
