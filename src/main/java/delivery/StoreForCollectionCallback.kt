/*
 * Turns a store lookup into a Collection disposition for that store and runs the availability
 * check. On failure it hides loading and shows the generic "delivery" status message.
 */
package delivery

import com.talnenor.universal.domain.model.localisation.Disposition
import com.talnenor.universal.domain.model.localisation.Store

class StoreForCollectionCallback(
    val viewModel: DeliveryMapViewModel
) : (Result<*>) -> Unit {

    override fun invoke(result: Result<*>) {
        val storeResult = result.getOrNull() as? Store
        val error = result.exceptionOrNull()
        if (error == null) {
            val store = storeResult!!
            viewModel.checkStoreAvailability(store, Disposition.Collection(store))
        } else {
            viewModel.hideLoading()
            viewModel.statusMessageEvent.setValue("delivery")
        }
    }
}
