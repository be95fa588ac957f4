/*
 * Drives the delivery map screen. It turns a picked or geocoded position into a store that
 * delivers there, checks that the address is complete, and publishes each outcome as LiveData for
 * the UI. A position change goes through fetchStoreForLocation, which fills deliveryResult.
 * Confirming goes through updateAddress, which looks up the store by coordinates, builds a
 * delivery Address from the typed details or the selected location, and passes a Delivery
 * disposition to checkStoreAvailability. onStoreAvailable then saves the held disposition and
 * refreshes its ETA. Every result arrives later in a viewModelScope callback, and several of those
 * callbacks are separate classes that read and write the public fields here.
 */
package delivery

import androidx.lifecycle.viewModelScope
import app.address.LocalisationAddressUseCase
import app.address.SearchAddressDetailUseCase
import app.checkout2.SaveAddressDeliveriesUseCase
import app.config.Storage
import app.helpers.emptyIfNull
import app.livedata.SingleLiveEvent
import app.localisation.AddressCompletenessChecker
import app.localisation.DeliveryFailureMapper
import app.localisation.LocalisationAddressMapper
import app.localisation.LocalisationViewModel
import app.localisation.LocationMapper
import app.localisation.query.DispositionCheckQuery
import app.localisation.query.DispositionStoreCheckQuery
import app.localisation.query.StoreByCoordinatesQuery
import app.localisation.query.StoreByHutQuery
import app.localisation.query.StoreByLocationQuery
import app.localisation.query.StoreStateQuery
import app.location2.GetLocationUseCase
import app.store.OrderTimingStore
import app.ui.model.AddressDetails
import app.ui.model.NearbyStore
import app.ui.model.NearbyStoreUi
import app.ui.model.StoreSearchItem
import app.usecase.UseCase
import com.talnenor.universal.domain.model.localisation.Address
import com.talnenor.universal.domain.model.localisation.Disposition
import com.talnenor.universal.domain.model.localisation.LatLng
import com.talnenor.universal.domain.model.localisation.OrderTime
import com.talnenor.universal.domain.model.localisation.SaveAddressDelivery
import com.talnenor.universal.domain.model.localisation.SearchAddressDetail
import com.talnenor.universal.domain.model.localisation.Store
import com.talnenor.universal.domain.reactor.localisation.DeliveryFailure
import com.talnenor.universal.presentation.model.DeliveryNotAvailableUi
import location.geocode.ReverseGeocodeUseCase
import androidx.lifecycle.MutableLiveData

/**
 * Dependencies declared as val are public properties, and the callback classes read
 * addressValidator and deliveryMapper through them. The other parameters are only forwarded to
 * LocalisationViewModel.
 */
class DeliveryMapViewModel(
    val getStoreForDeliveryUseCase: StoreByCoordinatesQuery,
    val findStoreAbleForDeliveryUseCase: StoreByLocationQuery,
    val reverseGeocodeUseCase: ReverseGeocodeUseCase,
    val getStoreForCollectionUseCase: StoreByHutQuery,
    val deliveryMapper: DeliveryMapper,
    val addressValidator: AddressCompletenessChecker,
    val deliveryNotAvailableUiMapper: DeliveryFailureMapper,
    val getAllSavedAddressUseCase: SaveAddressDeliveriesUseCase,
    val updateETAUseCase: DispositionStoreCheckQuery,
    saveAddressAndCreateCartUseCase: DispositionCheckQuery,
    dispositionManager: OrderTimingStore,
    getAddressDetailUseCase: SearchAddressDetailUseCase,
    searchAddressUseCase: LocalisationAddressUseCase,
    findCurrentLocationUseCase: GetLocationUseCase,
    locationMapper: LocationMapper,
    buildConfigProvider: Storage,
    locationSearchAddressMapper: LocalisationAddressMapper,
     getStoreStatusUseCase: StoreStateQuery,
) : LocalisationViewModel(
    getAddressDetailUseCase = getAddressDetailUseCase,
    searchAddressUseCase = searchAddressUseCase,
    findCurrentLocationUseCase = findCurrentLocationUseCase,
    dispositionManager = dispositionManager,
    saveAddressAndCreateCartUseCase = saveAddressAndCreateCartUseCase,
    locationMapper = locationMapper,
    buildConfigProvider = buildConfigProvider,
    locationSearchAddressMapper = locationSearchAddressMapper,
     getStoreStatusUseCase = getStoreStatusUseCase
) {

    /**
     * Holds the store found for the latest pinned position. It is set only on a successful lookup,
     * so a failed lookup leaves the previous store in place.
     */
    val deliveryResult: MutableLiveData<NearbyStore> = MutableLiveData()
    /**
     * One-shot event carrying the UI model of why delivery can't be offered. updateAddress emits
     * it for an incomplete address or a failed store lookup.
     */
    val deliveryNotAvailable: SingleLiveEvent<DeliveryNotAvailableUi> = SingleLiveEvent()
    /**
     * Set to false by emitResetEvent and by a successful reverse geocode, and to true after a
     * failed one. onAddressSelected sets it to the inverse of the search-address completeness
     * check.
     */
    val deliveryAllowedLiveData: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Moves the pin and the selected location straight away, then starts the store lookup, whose
     * callback lands later.
     */
    override fun onAddressSelected(searchAddressDetail: SearchAddressDetail) {
        selectedAddressLiveData.setValue(deliveryMapper.toLatLngUi(searchAddressDetail.latLng))
        selectedLocationLiveData.setValue(deliveryMapper.toSearchAddressUi(searchAddressDetail))
        fetchStoreForLocation(searchAddressDetail.latLng)
        // The check is negated: an incomplete address sets true and a complete one sets false.
        deliveryAllowedLiveData.setValue(!addressValidator.isSearchAddressComplete(searchAddressDetail))
    }

    /**
     * Does nothing when no disposition is held. The order time is written into the held
     * disposition itself, so that same object is saved and then used for the ETA update.
     */
    override fun onStoreAvailable(orderTime: OrderTime?) {

        val currentDisposition = disposition ?: return
        currentDisposition.orderTime = orderTime

        // Loading is hidden as soon as the save answers, before the ETA update starts, so the ETA
        // step runs without the loading state.
        showLoading()

        saveAddressAndCreateCartUseCase(
            this.viewModelScope,
            DispositionCheckQuery.DispositionParams(currentDisposition),
            onResult = { result ->
                hideLoading()
                result.exceptionOrNull()?.let {
                    // A failed save skips the ETA update entirely.
                    onError(it)
                } ?: run {
                    // Runs only after a successful save. The store id is null when the disposition
                    // has no store, and the ETA result only clears the close event.
                    updateETAUseCase(
                        this.viewModelScope,
                        DispositionStoreCheckQuery.Params(
                            currentDisposition,
                            currentDisposition.store?.storeId
                        ),
                        onResult = ClearLocationErrorCallback(this),
                    )
                }
            }
        )
    }

    /**
     * Loads the saved delivery addresses into addressesData. A failure is only printed as a stack
     * trace and leaves addressesData unchanged.
     */
    fun loadSavedAddresses() {
        getAllSavedAddressUseCase(
            this.viewModelScope,
            params = UseCase.UseCaseCompanion(),
            onResult = { result ->
                result.exceptionOrNull()?.let {
                    it.printStackTrace()
                } ?: run {
                    // The list's element type isn't checked at runtime; the mapper is the first
                    // code to touch each item.
                    @Suppress("UNCHECKED_CAST")
                    val addresses = result.getOrNull() as List<SaveAddressDelivery>
                    addressesData.setValue(deliveryMapper.toDeliveryAddresses(addresses))
                }
            }
        )
    }

    /**
     * Looks up the store that delivers to a coordinate and publishes it as a NearbyStoreUi.
     * loading is true while the call runs and false once it answers, whether or not it failed; a
     * failure publishes nothing else.
     */
    fun fetchStoreForLocation(latLng: LatLng) {
        loading.setValue(true)
        findStoreAbleForDeliveryUseCase(
            this.viewModelScope,
            StoreByLocationQuery.Params(latLng.latitude, latLng.longitude),
            onResult = { result ->
                result.exceptionOrNull() ?: run {
                    val store = result.getOrNull() as Store
                    deliveryResult.setValue(NearbyStoreUi(store))
                }
                loading.setValue(false)
            }
        )
    }

    /**
     * A reset here only marks delivery as not allowed.
     */
    override fun emitResetEvent() {
        deliveryAllowedLiveData.setValue(false)
    }

    /**
     * Confirms the delivery address. Typed details in address win field by field over the selected
     * location. The lookup position is likewise address.location, else the pin's latLng, so both
     * coordinates are null when neither exists.
     */
    override fun updateAddress(selectedStore: StoreSearchItem?, address: AddressDetails?) {

        val isAddressCompleted =
            addressValidator.isLocalisationComplete(selectedLocationLiveData.value)

        // An incomplete selected location fails at once, with no lookup, and reports
        // CanNotGetStore at the pin position.
        if (!isAddressCompleted) {
            val failure = DeliveryFailure.CanNotGetStore()
            failure.location = selectedAddressLiveData.value?.latLng
            deliveryNotAvailable.setValue(deliveryNotAvailableUiMapper.toUi(failure))
            return
        }

        showLoading()

        val location = address?.location ?: selectedAddressLiveData.value?.latLng

        getStoreForDeliveryUseCase(
            this.viewModelScope,
            StoreByCoordinatesQuery.Params(
                lat = location?.latitude,
                lng = location?.longitude
            ),
            onResult = { result ->
                result.exceptionOrNull()?.let {
                    // Logs the raw failure only when a Timber tree is planted.
                    if (timber.log.Timber.treeCount > 0) timber.log.Timber.d(null as Throwable?, it.toString())
                    hideLoading()
                    // A DeliveryFailure is kept as it is. Any other error becomes CanNotGetStore,
                    // but only when a pin position exists; with neither, the generic "delivery"
                    // status message is shown instead. Whichever failure is kept gets the pin
                    // position, replacing any location it carried.
                    var error = it as? DeliveryFailure
                    val loc = selectedAddressLiveData.value?.latLng
                    if (error == null && loc != null) {
                        error = DeliveryFailure.CanNotGetStore()
                    }
                    error?.let { my ->
                        my.location = loc
                        deliveryNotAvailable.setValue(deliveryNotAvailableUiMapper.toUi(my))
                    } ?: statusMessageEvent.setValue("delivery")
                } ?: run {
                    // Example: with address null and a selected location holding postcode 1234,
                    // the Address takes postcode 1234 from the selection, while subAddress and
                    // houseNumber stay null.
                    val store = result.getOrNull() as Store
                    val deliveryAddress = Address(
                        address = address?.name ?: emptyIfNull(
                            selectedLocationLiveData.value?.address
                        ),
                        subAddress = address?.addressLine2,
                        postCode = address?.postcode ?: selectedLocationLiveData.value?.postcode,
                        country = address?.country ?: selectedLocationLiveData.value?.country,
                        state = address?.state ?: selectedLocationLiveData.value?.state,
                        location = address?.location ?: selectedLocationLiveData.value?.latLng,
                        houseNumber = address?.unit,
                        city = address?.city ?: selectedLocationLiveData.value?.city,
                        neighborhood = address?.neighborhood ?: selectedLocationLiveData.value?.neighbourhood,
                        number = address?.number ?: selectedLocationLiveData.value?.number,
                        street = address?.street ?: selectedLocationLiveData.value?.street
                    )
                    // Hands over to the shared availability check with a Delivery disposition that
                    // carries the typed instructions, or null when there are none.
                    checkStoreAvailability(
                        store,
                        Disposition.Delivery(deliveryAddress, store, address?.instructions)
                    )
                }
            }
        )
    }
}
