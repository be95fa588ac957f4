package app.localisation

import app.base.BaseViewModel
import app.livedata.SingleLiveEvent
import app.localisation.query.NearbyStoresQuery
import com.talnenor.universal.presentation.model.SuggestPickupUi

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
    val storeNotFoundEvent = SingleLiveEvent<Unit>()
    val loading = SingleLiveEvent<Boolean>()

}
