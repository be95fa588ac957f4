/*
 * Select callback for the cheese sheet that passes the topping to the customise view model's
 * trackCheeseChange.
 */
package app.ui.stores

import com.talnenor.universal.feature.menu.pizza.PizzaDetailFragment
import app.ui.model.ToppingUi

class ToppingRemoveHandler(private val fragment: PizzaDetailFragment) : (ToppingUi) -> Unit {
    override fun invoke(topping: ToppingUi) {
        fragment.customiseViewModel.trackCheeseChange(topping)
    }
}
