/*
 * Holds four one-shot cart event streams. Only notifyCartChanged emits here: it posts Unit to the
 * update stream and ignores which cart it gets.
 */
package app.cart2

import app.base.BaseViewModel
import app.livedata.SingleLiveEvent
import com.talnenor.universal.domain.model.Cart

class CartEventsViewModel : BaseViewModel() {

    val cartUpdateEvents = SingleLiveEvent<Unit>()
    val cartErrorEvents = SingleLiveEvent<Unit>()
    val cartRefreshEvents = SingleLiveEvent<Unit>()
    val cartClearEvents = SingleLiveEvent<Unit>()

    fun notifyCartChanged(cart: Cart) {
        cartUpdateEvents.value = Unit
    }
}
