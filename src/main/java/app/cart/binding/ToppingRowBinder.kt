package app.cart.binding

import android.view.ViewGroup
import app.adapter.TypedViewHolder
import app.binding.CartSellUpRowBinding
import app.support.inflateBinding
import app.support.loadImageCenterCrop
import app.ui.model.ListItem

/**
 * The rows of the cart's loyalty rewards list: the reward's picture, title and slices; a reward
 * that can be redeemed reports its row when tapped.
 */
class ToppingRowBinder(
    private val onItemSelect: (ListItem.DordaVanRowItem) -> Unit
) {

    fun createViewHolder(parent: ViewGroup, viewType: Int): ToppingRowViewHolder =
        ToppingRowViewHolder(parent.inflateBinding(CartSellUpRowInflater))

    inner class ToppingRowViewHolder(
        private val binding: CartSellUpRowBinding
    ) : TypedViewHolder<ListItem.DordaVanRowItem>(binding.root) {
        override fun bind(item: ListItem.DordaVanRowItem, position: Int) {
            with(binding) {
                tvTitle.text = item.title
                tvPrice.text = item.sliceDisplay
                ivThumb.loadImageCenterCrop(item.url)
                tvAdd.isEnabled = item.isRedeemEnable
                rootView.isEnabled = item.isRedeemEnable
                rootView.setOnClickListener { onItemSelect(item) }
            }
        }
    }
}
