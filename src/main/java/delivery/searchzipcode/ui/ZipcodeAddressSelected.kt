/*
 * Runs when an address is picked from the search results. It shows loading and looks up the store
 * for that address, with PostCodeStoreHandler receiving the result.
 */
package delivery.searchzipcode.ui

import androidx.lifecycle.viewModelScope
import app.localisation.query.StoreByPostCodeQuery.PostCodeParams
import app.ui.model.AddressDetails
import com.talnenor.universal.feature.localization.delivery.searchzipcode.DeliverySearchZipcodeFragment
import delivery.PostCodeStoreHandler

class ZipcodeAddressSelected(
    private val fragment: DeliverySearchZipcodeFragment
) : Function1<AddressDetails, Unit> {

    override fun invoke(addressDetails: AddressDetails) {
        fragment.viewModel.run {
            showLoading()
            // The query sends the address's postcode, while the handler receives the whole
            // selected address.
            storeByPostCodeUseCase(
                scope = viewModelScope,
                params = PostCodeParams(addressDetails.postcode),
                onResult = PostCodeStoreHandler(
                    this, addressDetails
                )
            )
        }
    }
}
