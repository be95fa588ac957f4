package app.home.ui

import android.view.ViewGroup
import app.home.viewholder.HotDealViewHolder
import app.home.viewholder.HotDealBindingInflater
import app.home.viewholder.HotDealClickHandler
import app.support.inflateBinding

/**
 * Factory for creating hot deal view holders.
 */
class HomeHotDealRowFactory(
    private val clickHandler: HotDealClickHandler,
) : (ViewGroup, Int) -> HotDealViewHolder {

    override fun invoke(parent: ViewGroup, viewType: Int): HotDealViewHolder {
        // viewType is ignored, so every row uses one layout.
        val binding = parent.inflateBinding(HotDealBindingInflater)
        return HotDealViewHolder(binding, clickHandler.onItemClick)
    }
}
