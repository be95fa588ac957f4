package app.caltadex

import app.ui.model.CrustUi

/**
 * Selection event carrying the crust the user picked for a pizza.
 */
internal data class CrustSelected(val crust: CrustUi): PizzaSelection
