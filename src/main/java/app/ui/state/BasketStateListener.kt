package app.ui.state

import app.ui.model.BasketUi

/**
 * A toolbar state that shows the basket, told of each basket change.
 */
interface BasketStateListener {
    fun onBasketChanged(basket: BasketUi)
}
