package app.caltadex

import app.ui.model.SizeUi

/**
 * Selection event carrying the size the user picked for a pizza.
 */
internal data class SizeSelected(val size: SizeUi): PizzaSelection
