package app.localisation

import app.base.BaseViewModel
import app.livedata.SingleLiveEvent
import app.localisation.query.NearbyStoresQuery
import app.ui.model.NearbyStore
import com.talnenor.universal.domain.model.localisation.LatLng
import com.talnenor.universal.domain.model.localisation.Store
import com.talnenor.universal.presentation.model.DeliveryNotAvailableUi
import com.talnenor.universal.presentation.model.SuggestPickupUi
import kotlinx.coroutines.CoroutineScope

class SuggestPickupViewModel(
    val getCollectionStoreNearbyUseCase: NearbyStoresQuery,
    val storeMapper: StoreMapper,
    val analyticInteractor: LocalisationAnalytics,
    val suggestPickUpUiMapper: PickupSuggester,
) : BaseViewModel() {
    /**
     * Set only when the first nearby store yields a suggestion.
     */
    val suggestPickUpEvent = SingleLiveEvent<SuggestPickupUi>()
    /**
     * Carries no payload, so FindNearestStoreAction fires it by setting null.
     */
    val storeNotFoundEvent = SingleLiveEvent<Unit?>()
    val loading = SingleLiveEvent<Boolean>()

    /** The stores open for collection around the point, nearest first. */
    fun getNearbyStores(
        scope: CoroutineScope,
        params: NearbyStoresQuery.NearbyStoresParams,
        onResult: (Result<List<Store>>) -> Unit,
    ) = getCollectionStoreNearbyUseCase(scope, params, onResult)

    /** Suggests pick-up from the nearest of the stores found, or tells that none was found. */
    fun findNearestStore(
        location: LatLng,
        result: Result<List<Store>>,
        unavailableType: DeliveryNotAvailableUi.StoreStatus?,
        storeLabel: String,
    ) = FindNearestStoreAction(
        this, location, unavailableType ?: DeliveryNotAvailableUi.StoreStatus.STORE_NOT_AVAILABLE, storeLabel
    ).invoke(result)

    /** A nearby store picked from the list is suggested for pick-up at its own position. */
    fun handleNavigateToSuggestPickup(store: NearbyStore) {
        suggestPickUpEvent.value = SuggestPickupUi(
            store.name.orEmpty(), store.description.orEmpty(), store.latLng.latitude, store.latLng.longitude, null
        )
    }
}
