/*
 * List adapter that binds rows through ViewHolderListAdapter, with one exception: partial updates
 * to CustomiseAdapter.ProductHolder rows.
 */
package app.ui.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.TypedViewHolder
import app.adapter.ViewHolderListAdapter
import app.cart.binding.CustomiseAdapter
import app.ui.model.DiffableItem

class ItemAdapter<D : DiffableItem, VH : TypedViewHolder<D>>(
    createHolder: (ViewGroup, Int) -> VH
) : ViewHolderListAdapter<D, VH>(createHolder) {

    /**
     * Full binds and other holder types go to the superclass. For a product holder with payloads,
     * only the first payload is read. The loader is switched off only if that payload is a list
     * containing this position; otherwise the row is left untouched.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty() || holder !is CustomiseAdapter.ProductHolder) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // Payload carries the positions whose loading indicator has to be hidden
            (payloads.firstOrNull() as? List<*>)?.let { list ->
                if (position in list) {
                    holder.setLoading(false)
                }
            }
        }
    }
}
