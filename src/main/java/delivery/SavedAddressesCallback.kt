/*
 * Maps saved delivery addresses to AddressDetails and publishes them in the view model's
 * savedAddresses. A failure is only printed and leaves the list unchanged.
 */
package delivery

import com.talnenor.universal.domain.model.localisation.SaveAddressDelivery

class SavedAddressesCallback(
    val viewModel: DeliveryViewModel
) : (Result<*>) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(result: Result<*>) {
        val addresses = result.getOrNull() as? List<SaveAddressDelivery>
        val err = result.exceptionOrNull()
        if (err == null) {
            viewModel.savedAddresses.setValue(
                viewModel.deliveryMapMapper.toDeliveryAddresses(addresses!!)
            )
        } else {
            err.printStackTrace()
        }
    }
}
