/*
 * Handles a current-location result. On success it publishes the position and starts a reverse
 * geocode for it, passing the answer to ReverseGeocodeHandler; on failure it sets showLoading to
 * null.
 */
package delivery

import androidx.lifecycle.viewModelScope
import com.talnenor.universal.domain.model.localisation.LatLng
import location.geocode.ReverseGeocodeUseCase

class LocationResultCallback(
    val viewModel: DeliveryViewModel
) : (Result<*>) -> Unit {

    override fun invoke(result: Result<*>) {
        val latLng = result.getOrNull() as? LatLng
        val err = result.exceptionOrNull()
        viewModel.loading.setValue(false)
        if (err == null) {
            viewModel.currentLocation.setValue(
                viewModel.locationMapper.toLocation(latLng!!)
            )
            // loading was cleared above and is raised again here for the geocode call.
            viewModel.loading.setValue(true)
            viewModel.reverseGeocodeUseCase(
                viewModel.viewModelScope,
                ReverseGeocodeUseCase.ReverseGeocodeParams(latLng),
                ReverseGeocodeHandler(viewModel, latLng)
            )
        } else {
            viewModel.showLoading.setValue(null)
        }
    }
}
