/*
 * Submits the extra topping list to its adapter and shows the cvToppingExtra card only when the
 * list has items, hiding it for an empty list.
 */
package app.ui.stores

import app.support.setVisibleOrGone
import app.ui.model.ListItemUi
import com.talnenor.universal.feature.menu.pizza.PizzaDetailFragment

class ToppingListSubmitter(private val fragment: PizzaDetailFragment) : (List<ListItemUi>) -> Unit {
    override fun invoke(options: List<ListItemUi>) {
        fragment.binding.cvToppingExtra.setVisibleOrGone(options.isNotEmpty())
        fragment.extraToppingAdapter.submitList(options)
    }
}
