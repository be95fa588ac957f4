package app.sheet

import app.ui.model.BasketUi

/**
 * A sheet around the basket bar that follows the basket: it is told of each basket update.
 */
interface SheetStateListener {
    fun onBasketUpdated(basket: BasketUi)
}
