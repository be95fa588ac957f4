/*
 * Each call hands the given list of items to the fragment's adapter through submitList.
 */
package app.pizza.options

import app.ui.model.ListItemUi
import com.talnenor.universal.feature.menu.topping.CustomiseToppingFragment

class ToppingListSubmitter(private val fragment: CustomiseToppingFragment) :
    Function1<List<ListItemUi>, Unit> {
    override fun invoke(items: List<ListItemUi>) {
        fragment.adapter.submitList(items)
    }
}
