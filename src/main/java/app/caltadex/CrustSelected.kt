/*
 * A pizza selection that carries the chosen crust UI model.
 */
package app.caltadex

import app.ui.model.CrustUI

internal data class CrustSelected(val crust: CrustUI): PizzaSelection
