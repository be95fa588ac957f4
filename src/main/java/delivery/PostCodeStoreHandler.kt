/*
 * Handles a store lookup made from an address form. On success the form is mapped to an Address
 * and passed to selectStore, with the form's note as the delivery instruction. On error, loading
 * is hidden and the form's suburb is forward geocoded in place of a post code to explain the
 * failure.
 */
package delivery

import app.ui.model.AddressDetails
import com.talnenor.universal.domain.model.localisation.Disposition
import com.talnenor.universal.domain.model.localisation.Store

class PostCodeStoreHandler(
    private val viewModel: DeliveryViewModel,
    private val request: AddressDetails
) : (Result<Store>) -> Unit {

    override fun invoke(result: Result<Store>) {
        val throwable = result.exceptionOrNull()
        if (throwable == null) {
            val store = result.getOrNull()!!
            val address = viewModel.addressMapper.toAddress(request)
            viewModel.selectStore(
                store = store,
                disposition = Disposition.Delivery(
                    address = address,
                    store = store,
                    deliveryInstruction = request.note
                )
            )
        } else {
            viewModel.hideLoading()
            // got an error from server
            // need fetch geocode API
            DeliveryViewModel.geocodeAddress(
                viewModel,
                throwable,
                postCode = request.suburb
            )
        }
    }
}
