/*
 * Passes the whole given list to the fragment's defaultToppingAdapter through submitList on each
 * call.
 */
package app.ui.stores

import app.ui.model.ListItemUi
import com.talnenor.universal.feature.menu.pizza.PizzaDetailFragment

class SizeListSubmitter(private val fragment: PizzaDetailFragment) : (List<ListItemUi>) -> Unit {
    override fun invoke(options: List<ListItemUi>) {
        fragment.defaultToppingAdapter.submitList(options)
    }
}
