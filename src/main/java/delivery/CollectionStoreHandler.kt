/*
 * Handles the result of a collection store lookup. It clears loadingState. On success it records a
 * collection disposition for the store and emits a "collection" time picker argument. On failure
 * it posts the "delivery" error key.
 */
package delivery

import com.talnenor.universal.domain.model.localisation.Disposition
import com.talnenor.universal.domain.model.localisation.Store
import com.talnenor.universal.presentation.feature.timepicker.TimePickerArg

class CollectionStoreHandler(private val viewModel: DeliveryViewModel) : (Result<Store>) -> Unit {

    override fun invoke(result: Result<Store>) {
        viewModel.loadingState.value = false
        if (result.isSuccess) {
            // isSuccess was checked just above, so getOrNull holds the store and the !! cannot
            // throw here.
            val store = result.getOrNull()!!
            viewModel.disposition = Disposition.Collection(store)
            viewModel.timePicker.value = TimePickerArg(
                store.storeId,
                sector = store.sector,
                dispositionType = "collection"
            )
        } else {
            // show not able to find store
            viewModel.error.value = "delivery"
        }
    }
}
