/*
 * Shared base for localisation screens. It turns a chosen search item into an address and checks
 * whether a store can serve a chosen disposition, reporting outcomes through LiveData fields that
 * the screens observe. Subclasses supply what happens once an address is resolved, once a store is
 * available, and how the address is updated. A picked AddressItem is looked up by placeId, and the
 * result returns through SearchAddressResultAction to onAddressSelected, or to emitResetEvent on
 * failure. The result action classes in this package write straight into the public fields.
 */
package app.localisation

import android.location.Location
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.address.LocalisationAddressUseCase
import app.address.SearchAddressDetailUseCase
import app.base.BaseViewModel
import app.config.Storage
import app.livedata.SingleLiveEvent
import app.localisation.query.DispositionCheckQuery
import app.localisation.query.StoreStateQuery
import app.location2.GetLocationUseCase
import app.store.OrderTimingStore
import app.ui.model.AddressDetails
import app.ui.model.AddressItem
import app.ui.model.Located
import app.ui.model.Matchable
import app.ui.model.StoreInfo
import app.ui.model.StoreSearchItem
import com.talnenor.universal.domain.model.localisation.Disposition
import com.talnenor.universal.domain.model.localisation.OrderTime
import com.talnenor.universal.domain.model.localisation.SearchAddressDetail
import com.talnenor.universal.domain.model.localisation.Store
import com.talnenor.universal.domain.model.localisation.StoreState
import com.talnenor.universal.presentation.feature.timepicker.TimePickerArg

abstract class LocalisationViewModel(
    val getAddressDetailUseCase: SearchAddressDetailUseCase,
    val searchAddressUseCase: LocalisationAddressUseCase,
    val findCurrentLocationUseCase: GetLocationUseCase,
    val dispositionManager: OrderTimingStore,
    val saveAddressAndCreateCartUseCase: DispositionCheckQuery,
    val locationMapper: LocationMapper,
    val buildConfigProvider: Storage,
    val locationSearchAddressMapper: LocalisationAddressMapper,
    val getStoreStatusUseCase: StoreStateQuery
) : BaseViewModel() {

    abstract fun onAddressSelected(addressDetail: SearchAddressDetail)

    abstract fun onStoreAvailable(selectedTime: OrderTime?)

    /**
     * SingleLiveEvent fields carry one-off signals; those typed Unit? are fired by setting null.
     */
    val loading = SingleLiveEvent<Boolean>()
    val resetEvent = SingleLiveEvent<Unit?>()
    val locationLiveData = MutableLiveData<Location>()
    val locationErrorEvent = SingleLiveEvent<Unit?>()
    val addressesData = SingleLiveEvent<List<Matchable>>()
    val addressErrorEvent = SingleLiveEvent<Unit?>()
    val selectedAddressLiveData = MutableLiveData<Located>()
    val selectedLocationLiveData = MutableLiveData<StoreInfo>()
    val timePickerEvent = SingleLiveEvent<TimePickerArg>()
    val statusMessageEvent = SingleLiveEvent<String>()
    val confirmEvent = SingleLiveEvent<Unit?>()
    val closeEvent = SingleLiveEvent<Unit?>()
    /**
     * Set only when a store status lookup succeeds, to the disposition that was checked.
     */
    var disposition: Disposition? = null

    abstract fun updateAddress(storeSearchItem: StoreSearchItem? = null, addressDetails: AddressDetails? = null)

    /**
     * Only AddressItem and AddressDetails are handled; any other Matchable, such as a
     * StoreSearchItem, is ignored.
     */
    fun onLocalisationSelected(localisationUi: Matchable) {
        if (localisationUi is AddressItem) {
            val selectedAddress = localisationUi.localisationAddress.placeId
            getAddressDetailUseCase(
                scope = viewModelScope,
                params = selectedAddress,
                onResult = SearchAddressResultAction(this)
            )
        } else if (localisationUi is AddressDetails) {
            updateAddress(addressDetails = localisationUi)
        }
    }

    fun checkStoreAvailability(store: Store, disposition: Disposition) {
        // Loading shown here is hidden again on the time-picker and failure paths; the ASAP path
        // does not hide it in this method.
        showLoading()
        // A failed lookup skips the success branch. The fold below then hides loading and emits
        // the disposition's type name on statusMessageEvent.
        getStoreStatusUseCase(
            scope = viewModelScope,
            params = StoreStateQuery.StoreStateParams(store.storeId, store.sector, disposition.typeName),
            onResult = { result ->
                if (result.isSuccess) {
                    val state = result.getOrNull()
                    // True only for a StoreAvailable state with hasAsapSelection set. A null or
                    // any other state gives false, so a non-StoreAvailable state opens the time
                    // picker rather than failing.
                    val isAsapAvailable =
                        state?.takeIf { it is StoreState.StoreAvailable }?.let { it as? StoreState.StoreAvailable }?.hasAsapSelection
                            ?: false
                    this.disposition = disposition
                    if (isAsapAvailable) {
                        // ASAP is available, no need to open the time picker
                        onStoreAvailable(null)
                    } else {
                        hideLoading()
                        timePickerEvent.value = TimePickerArg(store.storeId, store.sector, disposition.typeName)
                    }
                }

                result.fold(
                    onSuccess = { },
                    onFailure = {
                        hideLoading()
                        statusMessageEvent.value = disposition.typeName
                    }
                )
            })
    }

    /**
     * Open so subclasses can extend the reset; SearchAddressResultAction calls it when the address
     * detail lookup fails.
     */
    open fun emitResetEvent() {
        resetEvent.value = null
    }
}
