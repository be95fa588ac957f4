package app.product.topping

import app.adapter.TypedViewHolder
import app.support.loadImageCenterCrop
import app.ui.model.ChoiceItem
import com.talnenor.universal.databinding.ItemLastOrderPizzaBinding

/**
 * One item of the last order on a menu page: its picture, name and description, with Add (the
 * primary callback) and Update (the secondary one). The value of the item is its image url.
 */
class LastOrderViewHolder(
    private val binding: ItemLastOrderPizzaBinding,
    private val onAdd: (ChoiceItem) -> Unit,
    private val onUpdate: (ChoiceItem) -> Unit
) : TypedViewHolder<ChoiceItem>(binding.root) {

    override fun bind(item: ChoiceItem, position: Int) {
        binding.tvTitle.text = item.title
        binding.tvDescription.text = item.desc
        binding.ivMenuImage.setRatio(item.ratio)
        binding.ivMenuImage.loadImageCenterCrop(item.value)
        binding.tvAdd.setOnClickListener { onAdd(item) }
        binding.tvUpdate.setOnClickListener { onUpdate(item) }
    }
}
