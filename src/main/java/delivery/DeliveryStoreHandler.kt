/*
 * Handles a store lookup by post code. A found store goes straight to selectDeliveryStore. On any
 * error, loading is hidden first and the same post code is then forward geocoded to explain the
 * failure.
 */
package delivery

import com.talnenor.universal.domain.model.localisation.Store

class DeliveryStoreHandler(
    private val viewModel: DeliveryViewModel,
    private val postCode: String
) : (Result<Store>) -> Unit {

    override fun invoke(result: Result<Store>) {
        val throwable = result.exceptionOrNull()
        if (throwable == null)
            DeliveryViewModel.selectDeliveryStore(viewModel, result.getOrNull()!!, postCode)
        else {
            viewModel.hideLoading()
            // got an error from server
            // need fetch geocode API
            DeliveryViewModel.geocodeAddress(viewModel, throwable, postCode = postCode)
        }
    }
}
