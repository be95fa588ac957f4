/*
 * Decides what to do with a reverse-geocoded pin. A complete address is applied directly with the
 * original coordinate. An incomplete one with a placeId is sent for place details, which
 * ReverseGeocodeCallback then applies; without a placeId, loading just stops. A failure raises the
 * address error event.
 */
package delivery

import androidx.lifecycle.viewModelScope
import com.talnenor.universal.domain.model.ReverseGeocodeAddress
import com.talnenor.universal.domain.model.localisation.LatLng

class ReverseGeocodeResultCallback(
    val viewModel: DeliveryMapViewModel,
    val latLng: LatLng
) : (Result<*>) -> Unit {

    override fun invoke(result: Result<*>) {
        val geocodeAddr = result.getOrNull() as? ReverseGeocodeAddress
        val err = result.exceptionOrNull()
        if (err == null) {
            // Any successful geocode first marks delivery as not allowed, whichever branch
            // follows.
            viewModel.deliveryAllowedLiveData.setValue(false)
            val addr = geocodeAddr!!
            val isComplete = viewModel.addressValidator.isReverseGeocodeComplete(addr)
            if (!isComplete) {
                val placeId = addr.placeId
                if (placeId != null) {
                    // loading stays set here; ReverseGeocodeCallback clears it when the details
                    // arrive.
                    viewModel.getAddressDetailUseCase(
                        viewModel.viewModelScope,
                        placeId,
                        onResult = ReverseGeocodeCallback(viewModel)
                    )
                } else {
                    viewModel.loading.setValue(false)
                }
            } else {
                viewModel.fetchStoreForLocation(latLng)
                viewModel.selectedAddressLiveData.setValue(
                    viewModel.deliveryMapper.toLatLngUi(latLng)
                )
                viewModel.selectedLocationLiveData.setValue(
                    viewModel.deliveryMapper.toReverseGeocodeUi(addr)
                )
                viewModel.loading.setValue(false)
            }
        } else {
            viewModel.loading.setValue(false)
            viewModel.addressErrorEvent.setValue(null)
            // A failed geocode marks delivery as allowed.
            viewModel.deliveryAllowedLiveData.setValue(true)
        }
    }
}
