/*
 * Picks the store for collection and saves it as the order disposition. onAddressSelected leads to
 * loadNearbyStores, which fills nearbyStores and lastKnownAddress. updateAddress then resolves the
 * chosen store through StoreByHutQuery, and CollectionStoreCallback passes it to the inherited
 * checkStoreAvailability. The base class calls onStoreAvailable, which saves the disposition
 * through DispositionCheckQuery; UpdateEtaCallback then runs DispositionStoreCheckQuery, and
 * ResetStoreSelectionCallback fires closeEvent. Loading is shown when each query starts and
 * cleared inside its callback.
 */
package app.ui.location

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.address.LocalisationAddressUseCase
import app.address.SearchAddressDetailUseCase
import app.helpers.emptyIfNull
import app.livedata.SingleLiveEvent
import app.localisation.LocalisationAddressMapper
import app.localisation.LocalisationViewModel
import app.localisation.LocationMapper
import app.localisation.StoreMapper
import app.localisation.query.DispositionCheckQuery
import app.localisation.query.DispositionStoreCheckQuery
import app.localisation.query.NearbyStoresQuery
import app.localisation.query.StoreByHutQuery
import app.localisation.query.StoreStateQuery
import app.location2.GetLocationUseCase
import app.store.OrderTimingStore
import app.config.Storage
import app.ui.model.AddressDetails
import app.ui.model.NearbyStore
import app.ui.model.SimplePositionUi
import app.ui.model.StoreSearchItem
import com.talnenor.universal.domain.model.localisation.Disposition
import com.talnenor.universal.domain.model.localisation.LatLng
import com.talnenor.universal.domain.model.localisation.OrderTime
import com.talnenor.universal.domain.model.localisation.SearchAddressDetail
import com.talnenor.universal.domain.model.localisation.Store

class CollectionStoreViewModel(
    val getCollectionStoreNearbyUseCase: NearbyStoresQuery,
    val storeMapper: StoreMapper,
    val getStoreForCollectionUseCase: StoreByHutQuery,
    val updateETAUseCase: DispositionStoreCheckQuery,
    saveAddressAndCreateCartUseCase: DispositionCheckQuery,
    buildConfigProvider: Storage,
    dispositionManager: OrderTimingStore,
    getAddressDetailUseCase: SearchAddressDetailUseCase,
    searchAddressUseCase: LocalisationAddressUseCase,
    findCurrentLocationUseCase: GetLocationUseCase,
    locationMapper: LocationMapper,
    locationSearchAddressMapper: LocalisationAddressMapper,
    getStoreStatusUseCase: StoreStateQuery
) : LocalisationViewModel(
    getAddressDetailUseCase,
    searchAddressUseCase,
    findCurrentLocationUseCase,
    dispositionManager,
    saveAddressAndCreateCartUseCase,
    locationMapper,
    buildConfigProvider,
    locationSearchAddressMapper,
    getStoreStatusUseCase
) {
    /**
     * Only read here, by updateAddress, as the second choice for the hut id and the sector.
     */
    val selectedAddress = MutableLiveData<NearbyStore>()
    /**
     * Holds the first store of the latest non-empty nearby result; an empty or failed load keeps
     * the previous value.
     */
    val lastKnownAddress = MutableLiveData<NearbyStore>()
    /**
     * Emitted only for a non-empty mapped list; an empty list goes to noStoresEvent instead.
     */
    val nearbyStores = SingleLiveEvent<List<NearbyStore>>()

    /**
     * These events carry no data; null is posted only to notify observers.
     */
    val noStoresEvent = SingleLiveEvent<Unit?>()
    val errorEvent = SingleLiveEvent<Unit?>()
    /**
     * The map position and the store search both use the same latLng from the chosen address.
     */
    override fun onAddressSelected(searchAddressDetail: SearchAddressDetail) {
        selectedAddressLiveData.value = SimplePositionUi(searchAddressDetail.latLng)
        loadNearbyStores(searchAddressDetail.latLng)
    }

    override fun onStoreAvailable(orderTime: OrderTime?) {
        // Does nothing when the base class holds no disposition. Otherwise the order time,
        // possibly null, is written into that same object, so the save sends it.
        val c = disposition ?: return
        c.orderTime = orderTime
        showLoading()

        // The callback captures c, so the ETA check that follows uses this disposition even if the
        // field changes later.
        saveAddressAndCreateCartUseCase(
            viewModelScope,
            DispositionCheckQuery.DispositionParams(c),
            UpdateEtaCallback(c)
        )
    }

    /**
     * Hut id and sector are resolved independently: each takes the store argument first, then
     * selectedAddress, then lastKnownAddress. emptyIfNull applies only to the last link of each
     * chain. For example, a store with an id but a null sector gives hutId from the store and
     * sector from selectedAddress.description.
     */
    override fun updateAddress(store: StoreSearchItem?, addressWithMap: AddressDetails?) {
        showLoading()

        // Falls back to the selected store, then to the nearest one found.
        getStoreForCollectionUseCase(
            viewModelScope, StoreByHutQuery.HutSectorParams(
                hutId = store?.searchStoreAddress?.store?.storeId
                    ?: selectedAddress.value?.id ?: lastKnownAddress.value?.id
                    .emptyIfNull(),
                sector = store?.searchStoreAddress?.store?.sector
                    ?: selectedAddress.value?.description ?: lastKnownAddress.value?.description
                        .emptyIfNull()
            ),
            CollectionStoreCallback()
        )


    }

    fun loadNearbyStores(latLng: LatLng) {
        // Cleared at the end of the callback on both success and failure.
        loading.value = true
        getCollectionStoreNearbyUseCase(
            viewModelScope, NearbyStoresQuery.NearbyStoresParams(latLng.latitude, latLng.longitude, 5),
            object : Function1<Result<List<Store>>, Unit> {
                public override fun invoke(result: Result<List<Store>>) {
                    // getOrThrow cannot throw inside this branch.
                    if (result.isSuccess) {
                        val storesMapped =
                            storeMapper.mapStores(result.getOrThrow() as List<Store>)

                        // An empty result fires only noStoresEvent and leaves nearbyStores and
                        // lastKnownAddress unchanged.
                        if (storesMapped.isEmpty()) {
                            noStoresEvent.value = null
                        } else {
                            nearbyStores.setValue(storesMapped)
                        }

                        // For example, mapped stores [A, B] emit [A, B] and set lastKnownAddress
                        // to A, the mapper's first entry.
                        val firstStore = storesMapped.firstOrNull()
                        if (firstStore != null) {
                            lastKnownAddress.setValue(firstStore)
                        }
                    } else {
                        // A failure fires only errorEvent, and earlier store data stays in place.
                        errorEvent.value = null
                    }
                    loading.value = false
                }
            })
    }

    /**
     * On success, the found store is wrapped in Disposition.Collection and both go to
     * checkStoreAvailability, while loading stays on. On failure, loading is hidden and the fixed
     * "collection" string is posted to statusMessageEvent.
     */
    private inner class CollectionStoreCallback : (Result<Store>) -> Unit {
        public override fun invoke(result: Result<Store>) {
            if (result.isSuccess) {
                checkStoreAvailability(
                    result.getOrThrow(),
                    Disposition.Collection(result.getOrThrow())
                )
            } else {
                hideLoading()
                statusMessageEvent.value = "collection"
            }
        }
    }

    /**
     * Loading is hidden first in both cases, so the ETA check runs without it. On failure, the
     * exception goes to onError. On success, DispositionStoreCheckQuery runs for the same
     * disposition and its store id, which is null when the disposition has no store.
     */
    private inner class UpdateEtaCallback(
        private val disposition: Disposition
    ) : (Result<Boolean>) -> Unit {

        public override fun invoke(result: Result<Boolean>) {
            hideLoading()
            result.exceptionOrNull()?.let { exception ->
                onError(exception)
            } ?: run {
                result.getOrThrow()
                // ResetStoreSelectionCallback closes the screen whatever this check returns.
                updateETAUseCase(
                    viewModelScope, DispositionStoreCheckQuery.Params(
                        disposition, disposition.store?.storeId
                    ),
                    ResetStoreSelectionCallback(this@CollectionStoreViewModel)
                )
            }
        }
    }
}
