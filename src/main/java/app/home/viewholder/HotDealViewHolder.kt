/*
 * Binds a hot-deal row by setting a click listener that carries the row and position, then showing
 * the image or a placeholder.
 */
package app.home.viewholder

import app.support.loadImageCenterCrop
import app.ui.model.HotDealRow
import app.ui.model.RowItem
import com.talnenor.universal.R
import com.talnenor.universal.databinding.ItemHomeHotDealRowBinding

class HotDealViewHolder(
    val binding: ItemHomeHotDealRowBinding,
    val onItemClick: Function2<HotDealRow, Int, Unit>) : BaseHomeViewHolder(binding.root) {

    override fun bind(data: RowItem, position: Int) {
        // A RowItem of any other type throws ClassCastException here, and afterwards data is
        // smart-cast to HotDealRow.
        data as HotDealRow
        itemView.setOnClickListener(HotDealClickListener(this, data, position))
        // An empty image string shows the bundled placeholder instead of calling the loader.
        if (data.img.isEmpty()) {
            binding.ivHotDeal.setImageResource(R.drawable.img_placeholder)
        } else {
            binding.ivHotDeal.loadImageCenterCrop(data.img)
        }

    }
}
