/*
 * Callback for an address search result. On success the addresses are mapped to list items and
 * published on the view model's addressesData; on failure addressErrorEvent fires with no payload
 * instead.
 */
package app.localisation

import com.talnenor.universal.domain.model.localisation.LocalisationAddress

class AddressListResultAction(
    val viewModel: LocalisationViewModel
) : ((Result<List<LocalisationAddress>>) -> Unit) {
    override fun invoke(result: Result<List<LocalisationAddress>>) {
        if (result.isSuccess) {
            val storeLocalisationUi =
                viewModel.locationSearchAddressMapper.toLocalisationUi(result.getOrNull()!!)
            viewModel.addressesData.value = storeLocalisationUi
        } else {
            viewModel.addressErrorEvent.value = null
        }
    }
}
