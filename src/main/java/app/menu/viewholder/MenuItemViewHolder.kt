/*
 * Binds a ChoiceItem to a row showing its title, hint and image, and reports clicks on the row
 * through the given callback.
 */
package app.menu.viewholder

import app.binding.LastOrderHeaderBinding
import app.home.viewholder.BaseHomeViewHolder
import app.support.loadImageCenterCrop
import app.ui.model.ChoiceItem
import com.talnenor.universal.R

class MenuItemViewHolder(
    private val binding: LastOrderHeaderBinding,
    private val onClickItem: (ChoiceItem) -> Unit
) : BaseHomeViewHolder<ChoiceItem>(binding.root) {

    /**
     * The listener is set once and reads the item from the view tag, so it reports the item from
     * the latest bind.
     */
    init {
        binding.layoutItem.setOnClickListener {
            (binding.layoutItem.tag as? ChoiceItem)?.let { onClickItem.invoke(it) }
        }
    }

    override fun bind(item: ChoiceItem, position: Int) {
        binding.layoutItem.tag = item
        binding.tvTitle.text = item.title
        binding.tvDescription.text = item.hint

        // An empty value shows the placeholder drawable; otherwise value is loaded as the image.
        if (item.value.isEmpty()) {
            binding.ivMenuImage.setImageResource(R.drawable.img_placeholder)
        } else {
            binding.ivMenuImage.loadImageCenterCrop(item.value)
        }
        val sizeRatio = item.badge
        binding.ivMenuImage.setRatio(sizeRatio)

    }

    companion object {
        const val viewType = 0
    }

}
