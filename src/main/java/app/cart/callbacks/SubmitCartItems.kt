/*
 * Passes the built list rows straight to the fragment adapter's submitList, replacing the rows it
 * shows.
 */
package app.cart.callbacks

import app.ui.model.ListItem
import com.talnenor.universal.feature.cart.CartFragment

class SubmitCartItems(val fragment: CartFragment) : (List<ListItem>) -> Unit {
    override fun invoke(p1: List<ListItem>) {
        fragment.adapter.submitList(p1)
    }
}
