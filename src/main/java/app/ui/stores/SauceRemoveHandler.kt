/*
 * Select callback for the sauce sheet that passes the topping to the customise view model's
 * trackSauceChange.
 */
package app.ui.stores

import app.ui.model.ToppingUi
import com.talnenor.universal.feature.menu.pizza.PizzaDetailFragment

class SauceRemoveHandler(private val fragment: PizzaDetailFragment) : (ToppingUi) -> Unit {
    override fun invoke(topping: ToppingUi) {
        fragment.customiseViewModel.trackSauceChange(topping)
    }
}
