/*
 * For a non-empty payload list, tells the fragment's adapter that the block from the first to the
 * last OrderItem in its current list changed, passing the list as the payload. An empty list does
 * nothing.
 */
package app.cart.callbacks

import app.ui.model.ListItem
import com.talnenor.universal.feature.cart.CartFragment

class NotifyCartItemsChanged(private val fragment: CartFragment) : (List<Any>) -> Unit {
    override fun invoke(it: List<Any>) {
        it.takeIf { items -> items.isNotEmpty() }?.let { items ->
            with(fragment.adapter) {
                val currentList = currentList
                val startPosition = currentList.indexOfFirst { ui -> ui is ListItem.OrderItem }
                val endPosition = currentList.indexOfLast { ui -> ui is ListItem.OrderItem }
                // With order items at positions 2 through 5, this notifies start 2 and count 4.
                notifyItemRangeChanged(startPosition, endPosition - startPosition + 1, items)
            }
        }
    }
}
