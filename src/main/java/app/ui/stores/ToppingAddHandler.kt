/*
 * Confirm callback for the cheese sheet that passes the chosen topping to the customise view
 * model's onCheeseAdded.
 */
package app.ui.stores

import com.talnenor.universal.feature.menu.pizza.PizzaDetailFragment
import app.ui.model.ToppingUi

class ToppingAddHandler(private val fragment: PizzaDetailFragment) : (ToppingUi) -> Unit {
    override fun invoke(topping: ToppingUi) {
        fragment.customiseViewModel.onCheeseAdded(topping)
    }
}
