package delivery

import androidx.lifecycle.viewModelScope
import com.talnenor.universal.domain.model.ReverseGeocodeAddress
import com.talnenor.universal.domain.model.localisation.LatLng

class ReverseGeocodeResultCallback(
    val viewModel: DeliveryMapViewModel,
    val latLng: LatLng
) : (Result<*>) -> Unit {

    /**
     * A complete address is used directly. An incomplete one with a placeId goes to a detail
     * lookup, and ReverseGeocodeCallback clears loading. Without a placeId, loading just stops.
     */
    override fun invoke(result: Result<*>) {
        val geocodeAddr = result.getOrNull() as? ReverseGeocodeAddress
        val err = result.exceptionOrNull()
        if (err == null) {
            viewModel.deliveryAllowedLiveData.j(false)
            val addr = geocodeAddr!!
            val isComplete = viewModel.addressValidator.isReverseGeocodeComplete(addr)
            if (!isComplete) {
                val placeId = addr.placeId
                if (placeId != null) {
                    viewModel.getAddressDetailUseCase(
                        viewModel.viewModelScope,
                        placeId,
                        callback = ReverseGeocodeCallback(viewModel)
                    )
                } else {
                    viewModel.loading.j(false)
                }
            } else {
                // The tapped latLng is used, not coordinates from the geocoded address.
                viewModel.fetchStoreForLocation(latLng)
                viewModel.selectedAddressLiveData.j(
                    viewModel.deliveryMapper.toLatLngUi(latLng)
                )
                viewModel.selectedLocationLiveData.j(
                    viewModel.deliveryMapper.toReverseGeocodeUi(addr)
                )
                viewModel.loading.j(false)
            }
        } else {
            // On failure the flag turns true and an address error event is sent.
            viewModel.loading.j(false)
            viewModel.addressErrorEvent.j(null)
            viewModel.deliveryAllowedLiveData.j(true)
        }
    }
}
