/*
 * Binds a home menu row with a click listener that carries the row and position, a center-cropped
 * thumbnail and the name text.
 */
package app.home.viewholder

import app.support.loadImageCenterCrop
import app.ui.model.HomeMenuRow
import app.ui.model.RowItem
import com.talnenor.universal.databinding.ItemHomeMenuRowBinding

class MenuViewHolder(
    val binding: ItemHomeMenuRowBinding,
    val onItemClick: Function2<HomeMenuRow, Int, Unit>) : BaseHomeViewHolder(binding.root) {

    override fun bind(data: RowItem, position: Int) {
        // Any RowItem other than HomeMenuRow throws ClassCastException, and an empty image string
        // goes straight to the loader.
        data as HomeMenuRow
        itemView.setOnClickListener(MenuItemClickListener(this, data, position))
        binding.ivThumb.loadImageCenterCrop(data.img)
        binding.tvName.text = data.name
    }
}
