/*
 * Backs a wrap-around banner carousel shown in a ViewPager2. submitList pads the banners with a
 * copy at each end, BaseListAdapter stores that padded list, and BannerViewHolder binds each entry
 * by loading its image and forwarding clicks. BannerPageChangeListener gets the pager and the
 * padded page count; once scrolling settles it jumps silently from a padding page to the real
 * page, and it reports selections as indexes into the unpadded list.
 */
package app.adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.binding.ItemCarouselHomeBinding
import app.support.inflaterOf
import app.support.loadImageWithFallback
import com.talnenor.universal.R
import com.talnenor.universal.domain.model.HomeBanner

class HomeBannerAdapter(
    private val onBannerClick: (HomeBanner) -> Unit
): BaseListAdapter<HomeBanner>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemCarouselHomeBinding.inflate(parent.inflaterOf(), parent, false)
        return BannerViewHolder(binding) { onBannerClick(it) }
    }

    // Pads the list with the last banner in front and the first banner at the end so the carousel can wrap around.
    override fun submitList(items: List<HomeBanner>) {
        // For banners [A, B, C] this yields [C, A, B, C, A] and a single [A] yields [A, A, A]; an
        // empty list stays empty because listOfNotNull drops the null ends.
        val newItems = listOfNotNull(items.lastOrNull()) +
                items +
                listOfNotNull(items.firstOrNull())
        super.submitList(items = newItems)
    }

    override fun notifyItems(items: List<HomeBanner>) = notifyDataSetChanged()

    class BannerViewHolder(binding: ItemCarouselHomeBinding, private val onBannerClick: (HomeBanner) -> Unit)
                : RecyclerView.ViewHolder(binding.root), Bindable<Any> {

        override fun bind(item: Any) {
            // BaseListAdapter casts holders to Bindable<HomeBanner>, which succeeds for
            // Bindable<Any>; this cast restores the type and throws ClassCastException for any
            // other item.
            item as HomeBanner
            with(itemView.findViewById<ImageView>(R.id.img_home_item_carousel)!!) {
                loadImageWithFallback(url = item.image)
                // The listener is replaced on every bind, so a recycled view reports the banner it
                // currently shows.
                setOnClickListener { onBannerClick(item) }
            }
        }

        override fun unbind() = Unit

        private companion object {
            const val VIEW_TYPE = 0
        }
    }

    /**
     * pageCount must be the padded size, which is the real banner count plus two.
     */
    class BannerPageChangeListener(
        private val pager: ViewPager2,
        private val pageCount: Int,
        private val onPageSelected: ((Int) -> Unit)? = null,
        private val onDragStart: (() -> Unit)? = null
    ): ViewPager2.OnPageChangeCallback() {

        /**
         * Starting at -1 ensures the first selection is always reported.
         */
        private var lastPosition = -1

        override fun onPageScrollStateChanged(state: Int) {
            if (state == ViewPager2.SCROLL_STATE_DRAGGING) onDragStart?.invoke()
            // Jumps from a padding page to the real page it mirrors.
            when {
                state == ViewPager2.SCROLL_STATE_IDLE -> {
                    when {
                        // With pageCount 5 ([C, A, B, C, A]), settling on 0 moves to 3 (the real
                        // C) and settling on 4 moves to 1 (the real A), without animation.
                        pager.currentItem == 0 -> pager.setCurrentItem(pageCount - 2, false)
                        pager.currentItem == pageCount - 1 -> pager.setCurrentItem(1, false)
                    }
                }
                state == ViewPager2.SCROLL_STATE_DRAGGING && pager.currentItem == pageCount -> pager.setCurrentItem(2, false)
            }
        }

        override fun onPageSelected(position: Int) {
            // Subtracting one drops the leading padding page, so padded page 1 is reported as 0; a
            // repeated callback for the same position is skipped.
            if (lastPosition != position) onPageSelected?.invoke(position - 1)
            lastPosition = position
        }
    }
}
