package app.cart.binding

import android.view.ViewGroup
import app.adapter.TypedViewHolder
import app.support.inflateBinding
import app.support.loadImageCenterCrop
import app.ui.model.ListItem
import com.talnenor.universal.databinding.ItemDealOptionBinding

class DealItemBinder(
    private val onItemClick: (String) -> Unit
) {

    /** Builds the holder of one up-sell row; the cart's up-sell list has a single view type. */
    fun createViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder(parent.inflateBinding(ItemDealOptionBinding::inflate))

    /**
     * This is an inner class so the holder can reach onItemClick.
     */
    inner class ItemViewHolder(
        private val binding: ItemDealOptionBinding
    ) : TypedViewHolder<ListItem.UpSellRowItem>(binding.root) {
        override fun bind(item: ListItem.UpSellRowItem, position: Int) {
            with(binding) {
                tvTitle.text = item.title
                tvPrice.text = item.price
                ivThumb.loadImageCenterCrop(item.thumb)
                // The listener is replaced on every bind, so a recycled holder reports the current
                // item's id.
                clickArea.setOnClickListener {
                    onItemClick(item.id)
                }
            }
        }
    }

}
