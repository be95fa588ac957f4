/*
 * Callback for a current-location lookup. It always clears loading first, then either publishes
 * the mapped Location on locationLiveData or fires locationErrorEvent on failure.
 */
package app.localisation

import com.talnenor.universal.domain.model.localisation.LatLng

class LocationResultAction(
    val viewModel: LocalisationViewModel
) : ((Result<LatLng>) -> Unit) {
    override fun invoke(result: Result<LatLng>) {
        viewModel.loading.value = false
        if (result.isSuccess) {
            val latLng = result.getOrNull()
            val location = viewModel.locationMapper.toLocation(latLng!!)
            viewModel.locationLiveData.value = location
        } else {
            viewModel.locationErrorEvent.value = null
        }
    }
}
