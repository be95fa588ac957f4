/*
 * Runs a store lookup for each postcode string it receives. It shows loading first and gives
 * DeliveryStoreHandler the same postcode along with the result.
 */
package delivery.searchzipcode.ui

import androidx.lifecycle.viewModelScope
import app.localisation.query.StoreByPostCodeQuery.PostCodeParams
import com.talnenor.universal.feature.localization.delivery.searchzipcode.DeliverySearchZipcodeFragment
import delivery.DeliveryStoreHandler

class ZipcodeTextChanged(
    private val fragment: DeliverySearchZipcodeFragment
) : Function1<String, Unit> {

    override fun invoke(postcode: String) {
        fragment.viewModel.run {
            showLoading()
            storeByPostCodeUseCase(
                scope = viewModelScope,
                params = PostCodeParams(postcode),
                onResult = DeliveryStoreHandler(this, postcode)
            )
        }
    }
}
