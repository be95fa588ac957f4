/*
 * Feeds each observed topping list to the fragment's adapter as a lazy iterable. The first topping
 * whose id equals the params' preselected id is marked as selected.
 */
package dialogs

import app.ui.model.ToppingUi
import app.helpers.toLazyIterable as toLazy

class ToppingListHandler(
    private val fragment: SelectToppingFragment
) : (List<ToppingUi>) -> Unit {
    override fun invoke(list: List<ToppingUi>) {

        // Pre-select the topping passed in with the dialog params
        fragment.adapter.submitPagingItems(
            list.toLazy().apply {
                selected = firstOrNull { it.id == fragment.params?.toppingSelected }
            }
        )

    }
}
