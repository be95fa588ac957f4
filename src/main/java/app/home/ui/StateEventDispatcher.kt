/*
 * Forwards a non-null basket to the toolbar's state only when that state implements
 * BasketStateListener. A null basket, or a state of any other type, is dropped without notice.
 */
package app.home.ui

import app.ui.model.BasketUi
import app.ui.state.BasketStateListener
import com.talnenor.universal.feature.home.HomeFragment

internal class StateEventDispatcher(private val fragment: HomeFragment) : Function1<BasketUi?, Unit> {
    override fun invoke(basket: BasketUi?) {
        if (basket != null) {
            val basketViewState = fragment.binding.toolbar.state
            val state = basketViewState as? BasketStateListener
            if (state != null) {
                state.onBasketChanged(basket)
            }
        }
    }
}
