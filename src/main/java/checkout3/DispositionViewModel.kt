/*
 * Holds an OrderTimingStore, a DispositionUiMapper and a SingleLiveEvent of StoreUnavailableUi
 * values for observers to collect.
 */
package checkout3

import app.base.BaseViewModel
import app.store.OrderTimingStore
import app.ui.model.StoreUnavailableUi
import app.livedata.SingleLiveEvent

class DispositionViewModel(
    val dispositionManager: OrderTimingStore,
    val storeNotAvailableUiMapper: DispositionUiMapper
) : BaseViewModel() {

    val storeNotAvailableEvents = SingleLiveEvent<StoreUnavailableUi>()

}
