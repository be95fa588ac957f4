package app.ui.stores

import app.support.setVisibleOrGone
import com.talnenor.universal.feature.menu.pizza.PizzaDetailFragment

class ToppingListSubmitter(private val fragment: PizzaDetailFragment) : (List<Any?>) -> Unit {
    override fun invoke(options: List<Any?>) {
        // Hides the extra-topping card for an empty list, shows it otherwise.
        fragment.binding.cvToppingExtra.setVisibleOrGone(options.isNotEmpty())
        fragment.extraToppingAdapter.submitList(options)
    }
}
