/*
 * Handles a post code store lookup without geocoding on error. It clears loadingState and selects
 * the delivery store on success. On failure it reports the error with the LatLng already on the
 * delivery map, if there is one.
 */
package delivery

import com.talnenor.universal.domain.model.localisation.Store

class StoreSelectionHandler(
    private val viewModel: DeliveryViewModel,
    private val postCode: String
) : (Result<Store>) -> Unit {

    override fun invoke(result: Result<Store>) {
        viewModel.loadingState.value = false

        val throwable = result.exceptionOrNull()
        if (throwable == null)
            DeliveryViewModel.selectDeliveryStore(viewModel, result.getOrNull()!!, postCode)
        else
            // Error > check if we have located value with LatLng
            DeliveryViewModel.handleDeliveryFailure(
                viewModel,
                cause = throwable,
                location = viewModel.deliveryMap.value?.latLng
            )
    }
}
