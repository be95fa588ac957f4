/*
 * Applies the place details fetched after an incomplete reverse geocode. It restarts the store
 * lookup and sets the pin and the selected location from the details' coordinates.
 */
package delivery

import com.talnenor.universal.domain.model.localisation.SearchAddressDetail

class ReverseGeocodeCallback(
    val viewModel: DeliveryMapViewModel
) : (Result<*>) -> Unit {

    override fun invoke(result: Result<*>) {
        val detail = result.getOrNull() as SearchAddressDetail?
        val error = result.exceptionOrNull()
        if (error == null) {
            viewModel.fetchStoreForLocation(detail!!.latLng)
            viewModel.selectedAddressLiveData.setValue(viewModel.deliveryMapper.toLatLngUi(detail.latLng))
            viewModel.selectedLocationLiveData.setValue(
                viewModel.deliveryMapper.toReverseGeocodeUi(
                    viewModel.deliveryMapper.toReverseGeocodeAddress(
                        detail
                    )
                )
            )
        } else if (timber.log.Timber.treeCount > 0) {
            timber.log.Timber.e(error.message.toString())
        }
        // Ends the loading state in every case, including a failure.
        viewModel.loading.setValue(false)
    }
}
