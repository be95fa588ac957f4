package delivery

import com.talnenor.universal.domain.model.ReverseGeocodeAddress
import com.talnenor.universal.domain.model.localisation.LatLng

/**
 * Callback for reverse geocoding the given location.
 */
class ReverseGeocodeHandler(
    private val viewModel: DeliveryViewModel,
    private val location: LatLng
) : (Result<ReverseGeocodeAddress>) -> Unit {

    override fun invoke(result: Result<ReverseGeocodeAddress>) {
        viewModel.loading.value = false
        if (result.isSuccess) {
            // The success value is non-null here because the type is non-null.
            val address = result.getOrNull()!!

            // address is complete > show delivery map and reverse geocoded address
            if (viewModel.addressValidator.isReverseGeocodeComplete(address)) {
                viewModel.deliveryMap.value = viewModel.deliveryMapMapper.toLatLngUi(location)
                viewModel.deliveryAddress.value = viewModel.deliveryMapMapper.toReverseGeocodeUi(address)
                // A complete address sets the flag to false. Every other path sets it to true,
                // which leads to the details form.
                viewModel.addressValid.value = false
            } else
            // address is incomplete > enter details
                viewModel.addressValid.value = true
        } else {
            // reverse geocode failed > default scheme for address
            // enter details address form
            viewModel.addressValid.value = true
        }
    }
}
