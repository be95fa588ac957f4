/*
 * Drives the choice of a store and its delivery or collection disposition, with this package's
 * handler classes acting as callbacks for its queries. A chosen store goes to selectStore, which
 * fetches the store state and records the disposition. It then either calls setOrderTime with null
 * for ASAP or emits a time picker argument. Failed lookups pass through geocodeAddress and
 * handleDeliveryFailure, which turn them into a delivery-not-available model or the generic error
 * key.
 */
package delivery

import android.location.Location
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.checkout2.SaveAddressDeliveriesUseCase
import checkout3.AddressMapper
import app.localisation.AddressCompletenessChecker
import app.localisation.DeliveryFailureMapper
import app.localisation.LocationMapper
import app.localisation.query.DispositionCheckQuery
import app.localisation.query.StoreByHutQuery
import app.localisation.query.StoreByPostCodeQuery
import app.localisation.query.StoreStateQuery
import app.location2.GetLocationUseCase
import app.ui.model.Located
import app.ui.model.Matchable
import app.ui.model.NearbyStore
import app.ui.model.StoreInfo
import com.talnenor.universal.domain.model.localisation.Address
import com.talnenor.universal.domain.model.localisation.Disposition
import com.talnenor.universal.domain.model.localisation.LatLng
import com.talnenor.universal.domain.model.localisation.OrderTime
import com.talnenor.universal.domain.model.localisation.Store
import com.talnenor.universal.domain.model.localisation.StoreState
import com.talnenor.universal.domain.reactor.localisation.DeliveryFailure
import com.talnenor.universal.presentation.feature.timepicker.TimePickerArg
import com.talnenor.universal.presentation.model.DeliveryNotAvailableUi
import app.livedata.SingleLiveEvent
import location.geocode.ForwardGeocodeUseCase
import location.geocode.ReverseGeocodeUseCase
import logging.Logger as Logger2

class DeliveryViewModel(
    val storeByPostCodeUseCase: StoreByPostCodeQuery,
    val findCurrentLocationUseCase: GetLocationUseCase,
    val reverseGeocodeUseCase: ReverseGeocodeUseCase,
    val getGeocodeUseCase: ForwardGeocodeUseCase,
    val storeForCollectionUseCase: StoreByHutQuery,
    val addressValidator: AddressCompletenessChecker,
    val locationMapper: LocationMapper,
    val deliveryMapMapper: DeliveryMapper,
    val deliveryNotAvailableUiMapper: DeliveryFailureMapper,
    val saveAddressAndCreateCartUseCase: DispositionCheckQuery,
    val getAllSavedAddressUseCase: SaveAddressDeliveriesUseCase,
    val addressMapper: AddressMapper,
    val getStoreStatusUseCase: StoreStateQuery
) : BaseViewModel() {

    val loading = SingleLiveEvent<Boolean>()
    val timePicker = SingleLiveEvent<TimePickerArg>()
    val currentLocation = MutableLiveData<Location?>()
    val showLoading = SingleLiveEvent<Unit?>()
    /**
     * StoreSelectionHandler reads this as the fallback location when a store lookup fails.
     */
    val deliveryMap = MutableLiveData<Located?>()
    val deliveryAddress = MutableLiveData<StoreInfo?>()
    val error = SingleLiveEvent<String>()
    val addressSearch = SingleLiveEvent<Unit?>()
    val deliveryNotAvailable = SingleLiveEvent<DeliveryNotAvailableUi>()
    val addressRequest = MutableLiveData<NearbyStore?>()
    val addressValid = MutableLiveData<Boolean>()
    val savedAddresses = SingleLiveEvent<List<Matchable?>>()
    val orderTimeSet = SingleLiveEvent<Unit?>()
    /**
     * Written by selectStore after a successful store state fetch and by CollectionStoreHandler.
     * setOrderTime returns early while this is null.
     */
    var disposition: Disposition? = null

    /**
     * A null orderTime is how selectStore asks for ASAP. The time is written onto the stored
     * disposition object before the save, so the saved disposition carries it.
     */
    fun setOrderTime(orderTime: OrderTime?) {
        val disp = disposition ?: return

        disp.orderTime = orderTime

        showLoading()
        // Loading stays visible until the save returns. On success, orderTimeSet fires with a null
        // payload as a bare signal; a failure goes to onError.
        saveAddressAndCreateCartUseCase(
            viewModelScope,
            DispositionCheckQuery.DispositionParams(disp)
        ) { result ->
            hideLoading()
            result.fold(
                onSuccess = {
                    orderTimeSet.value = null
                },
                onFailure = {
                    onError(it)
                }
            )
        }
    }

    /**
     * The disposition passed in replaces this.disposition only once the state call succeeds, so a
     * failed check leaves the previous one in place.
     */
    fun selectStore(store: Store, disposition: Disposition) {
        showLoading()
        getStoreStatusUseCase(
            viewModelScope,
            params = StoreStateQuery.StoreStateParams(
                storeId = store.storeId,
                sector = store.sector,
                dispositionType = disposition.typeName
            )
        ) { storeAvailability ->

            // the disposition is only stored when the store status was fetched
            if (storeAvailability.isSuccess) {
                val state = storeAvailability.getOrNull()
                this.disposition = disposition
                // ASAP needs a StoreAvailable state whose hasAsapSelection is exactly true. A null
                // flag or any other state leads to the time picker.
                val hasAsapCondition = state is StoreState.StoreAvailable && state.hasAsapSelection == true

                // if conditions are true then set order time as ASAP and skip select time
                // if not show time picker
                if (hasAsapCondition) {
                    // Loading is left showing here, because setOrderTime shows it again and hides
                    // it once the save returns.
                    setOrderTime(null)
                } else {
                    hideLoading()
                    timePicker.value = TimePickerArg(
                        store.storeId,
                        sector = store.sector,
                        dispositionType = disposition.typeName
                    )
                }
            }

            if (storeAvailability.isFailure) {
                hideLoading()
                // The error key is the disposition's type name, so the screen can tell a delivery
                // failure from a collection one.
                error.value = disposition.typeName
            }
        }
    }

    companion object {
        /**
         * The original cause is carried through to handleDeliveryFailure. The geocode result only
         * supplies the location, which is null when geocoding fails.
         */
        fun geocodeAddress(viewModel: DeliveryViewModel, cause: Throwable, postCode: String) {
            viewModel.loadingState.value = true

            viewModel.getGeocodeUseCase(
                viewModel.viewModelScope,
                ForwardGeocodeUseCase.ForwardGeocodeParams(postCode)
            ) { result ->
                viewModel.loadingState.value = false
                handleDeliveryFailure(viewModel, cause, result.getOrNull())
            }
        }

        /**
         * A DeliveryFailure cause always maps to the not-available UI. Any other cause becomes
         * CanNotGetStore only when a location is known; otherwise the "delivery" error key is
         * posted. For example, a non-DeliveryFailure cause with a null location ends as error
         * "delivery".
         */
        fun handleDeliveryFailure(viewModel: DeliveryViewModel, cause: Throwable, location: LatLng?) {
            if (Logger2.loggerCount() > 0) {
                Logger2.d(null, cause.toString())
            }

            var failure = cause as? DeliveryFailure
            if (failure == null && location != null) {
                failure = DeliveryFailure.CanNotGetStore()
            }

            // handle expected delivery failure
            if (failure != null) {
                // This assignment overwrites any location the failure already held, even with
                // null.
                failure.location = location
                viewModel.deliveryNotAvailable.value = viewModel.deliveryNotAvailableUiMapper.toUi(failure)
            } else {
                // Not an expected Error > General error handling
                viewModel.error.value = "delivery"
            }
        }

        /**
         * The post code is used as both the address text and the postCode, and no delivery
         * instruction is set.
         */
        fun selectDeliveryStore(viewModel: DeliveryViewModel, store: Store, postCode: String) {
            val address = Address(address = postCode, postCode = postCode)
            viewModel.selectStore(
                store = store,
                disposition = Disposition.Delivery(address = address, store = store, deliveryInstruction = null)
            )
        }
    }
}
