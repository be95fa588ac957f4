/*
 * Binds the hot deals section: it shows the section only when rows exist, hides the shimmer, and
 * sets up a new horizontal list with deal clicks, a menu button and impression tracking. Each call
 * builds a new adapter and a new scroll listener, so binding again replaces the earlier ones.
 */
package app.home.ui

import app.adapter.ViewHolderListAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.talnenor.universal.feature.home.HomeFragment
import app.ui.model.HotDealRow
import app.support.addSpacingDecoration
import app.support.setGone
import app.support.setVisibleOrGone
import app.home.viewholder.HotDealClickHandler

internal class HotDealsBinder(
    private val fragment: HomeFragment
) : (List<HotDealRow>) -> Unit {

    override fun invoke(p1: List<HotDealRow>): Unit = fragment.binding.includeHomeHotDeal.run {
        // An empty list hides both the section root and the list, while the shimmer is hidden in
        // every case.
        root.setVisibleOrGone(p1.isNotEmpty())
        rvHotDeal.setVisibleOrGone(p1.isNotEmpty())
        shimmer.root.setGone()

        // Deal clicks go through HotDealClickHandler to PromotionClickHandler, both tied to this
        // fragment.
        val delegate = HomeHotDealRowFactory(
            HotDealClickHandler(
                PromotionClickHandler(fragment)
            )
        )
        val adapter = ViewHolderListAdapter(delegate)

        btnHotDeals.setOnClickListener { fragment.coordinator.navigateToMenu() }
        rvHotDeal.apply {
            this.adapter = adapter
            layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            addSpacingDecoration(12)
            // Scroll listener that reports deal impressions; an earlier list's listener is removed
            // first
            clearOnScrollListeners()
            addOnScrollListener(HotDealScrollListener(fragment, p1))
        }
        // The list is submitted after the adapter is attached, and impressions are then tracked
        // once so rows shown before any scroll are counted.
        adapter.submitList(p1)
        fragment.trackDealsImpression(p1)
    }
}
