package app.ui.list

import app.adapter.TypedViewHolder
import app.adapter.ViewHolderListAdapter
import app.menu.MenuItemsAdapter
import app.ui.model.DiffableItem

class ItemAdapter<D : DiffableItem, VH : TypedViewHolder<D>>(
    diffCallback: (oldItem: D, newItem: D) -> Boolean
) : ViewHolderListAdapter<D, VH>(diffCallback) {

    /**
     * Only a ProductHolder with a non-empty payload skips the full bind. Any other holder, or an
     * empty payload, goes through super.
     */
    override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty() || holder !is MenuItemsAdapter.ProductHolder) {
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
