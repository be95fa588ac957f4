/*
 * Binds a ChoiceItem to a product card with title, hint, image and two buttons, Add and Update.
 * Clicks on the card or on Update go to onClickItem, and clicks on Add go to onClickAddToCart.
 */
package app.menu.viewholder

import app.binding.LastOrderFooterBinding
import app.home.viewholder.BaseHomeViewHolder
import app.support.loadImageCenterCrop
import app.support.setInvisible
import app.support.setVisible
import app.ui.model.ChoiceItem
import com.talnenor.universal.R

class ProductCardViewHolder(
    private val binding: LastOrderFooterBinding,
    private val onClickAddToCart: (ChoiceItem) -> Unit,
    private val onClickItem: (ChoiceItem) -> Unit
) : BaseHomeViewHolder<ChoiceItem>(binding.root) {

    /**
     * Each listener reads the item from its own view's tag, which bind sets on all three views, so
     * clicks before the first bind do nothing.
     */
    init {
        binding.layoutItem.setOnClickListener {
            (binding.layoutItem.tag as? ChoiceItem)?.let { onClickItem.invoke(it) }
        }

        binding.tvAdd.setOnClickListener {
            (binding.tvAdd.tag as? ChoiceItem)?.let { onClickAddToCart.invoke(it) }
        }

        binding.tvUpdate.setOnClickListener {
            (binding.tvUpdate.tag as? ChoiceItem)?.let { onClickItem.invoke(it) }
        }
    }

    override fun bind(item: ChoiceItem, position: Int) {
        binding.layoutItem.tag = item
        binding.tvAdd.tag = item
        binding.tvUpdate.tag = item
        binding.tvTitle.text = item.title
        binding.tvDescription.text = item.hint

        if (item.value.isEmpty()) {
            binding.ivMenuImage.setImageResource(R.drawable.img_placeholder)
        } else {
            binding.ivMenuImage.loadImageCenterCrop(item.value)
        }

        // Selectable items show Add and make Update invisible; other items show Update instead, so
        // only one of the two buttons is visible at a time.
        if (item.isSelectable) {
            binding.tvAdd.setVisible()
            binding.tvUpdate.setInvisible()
        } else if (!item.isSelectable) {
            binding.tvAdd.setInvisible()
            binding.tvUpdate.setVisible()
        }
    }

    companion object {
        const val viewType = 0
    }

}
