/*
 * Confirm callback for the sauce sheet that passes the chosen topping to the customise view
 * model's onCheeseRemoved.
 */
package app.ui.stores

import app.ui.model.ToppingUi
import com.talnenor.universal.feature.menu.pizza.PizzaDetailFragment

class SauceAddHandler(private val fragment: PizzaDetailFragment) : (ToppingUi) -> Unit {
    override fun invoke(topping: ToppingUi) {
        fragment.customiseViewModel.onCheeseRemoved(topping)
    }
}
