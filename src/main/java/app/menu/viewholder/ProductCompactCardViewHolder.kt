/*
 * Binds a ChoiceItem to the compact product row, showing title, hint, image and either an Add or
 * an Update button. Clicks on the row or on Update call onClickItem, and clicks on Add call
 * onClickAddToCart.
 */
package app.menu.viewholder

import app.binding.LastOrderRowBinding
import app.home.viewholder.BaseHomeViewHolder
import app.support.loadImageCenterCrop
import app.support.setInvisible
import app.support.setVisible
import app.ui.model.ChoiceItem
import com.talnenor.universal.R

class ProductCompactCardViewHolder(
    private val binding: LastOrderRowBinding,
    private val onClickAddToCart: (ChoiceItem) -> Unit,
    private val onClickItem: (ChoiceItem) -> Unit
) : BaseHomeViewHolder<ChoiceItem>(binding.root) {

    /**
     * Listeners are attached once and take the item from the tag that bind writes to each view;
     * while no tag is set, a click is ignored.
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

        // isSelectable picks the button: true shows Add and makes Update invisible, and false does
        // the reverse.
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
