/*
 * Starts a store search for the postcode held in the view model's delivery address, showing
 * loading first and sending the result to StoreSelectionHandler.
 */
package delivery.searchzipcode.ui

import androidx.lifecycle.viewModelScope
import app.helpers.emptyIfNull
import app.localisation.query.StoreByPostCodeQuery.PostCodeParams
import com.talnenor.universal.feature.localization.delivery.searchzipcode.DeliverySearchZipcodeFragment
import delivery.StoreSelectionHandler

class SubmitZipcodeSearch(
    private val fragment: DeliverySearchZipcodeFragment
) : Function0<Unit> {

    override fun invoke() {
        fragment.viewModel.run {
            loadingState.value = true
            // The postcode goes through emptyIfNull, and the same value is passed to both the
            // query and the handler.
            val postcode = emptyIfNull(deliveryAddress.value?.postcode)
            storeByPostCodeUseCase(
                scope = viewModelScope,
                params = PostCodeParams(postcode),
                onResult = StoreSelectionHandler(this, postcode)
            )
        }
    }
}
