/*
 * Wired as the sauce dialog's onSelect, it passes the topping to the view model's removeSauce.
 */
package app.pizza.options

import app.ui.model.ToppingUi
import com.talnenor.universal.feature.menu.topping.CustomiseToppingFragment

class SauceToppingRemover(private val fragment: CustomiseToppingFragment) :
    Function1<ToppingUi, Unit> {
    override fun invoke(topping: ToppingUi) {
        fragment.viewModel.removeSauce(topping)
    }
}
