/*
 * Horizontal, page-snapping list of nearby stores whose selection is held in the tag of the items
 * list when that list is a TagHolder. bind reads that tag to tick each card's checkbox,
 * selectStore sets it and scrolls to the store, and both a settled scroll and a card click report
 * a store through onItemSelected. Attaching to a RecyclerView installs the layout manager, scroll
 * listener and snap helper, and detaching removes the listener and snap helper and drops the list
 * reference.
 */
package app.collection.map

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import app.adapter.BaseListAdapter
import app.adapter.Bindable
import app.helpers.percentOfScreenWidth
import app.support.inflaterOf
import app.tags.TagHolder
import app.ui.model.NearbyStore
import app.ui.model.Titled
import com.talnenor.universal.databinding.ItemCollectionMapNearByOutletBinding

class NearbyOutletAdapter : BaseListAdapter<NearbyStore>() {

    var onItemSelected: (NearbyStore) -> Unit = {}

    private var recyclerView: RecyclerView? = null

    private val snapHelper = PagerSnapHelper()

    // Reports the item the list came to rest on when it differs from the current selection
    private val scrollListener = ScrollEndListener { lastVisibleItem ->
        if (items.isNotEmpty() && items.size > lastVisibleItem && lastVisibleItem >= 0) {
            // A -1 from findLastCompletelyVisibleItemPosition, when no card is fully shown, is
            // already filtered out by the bounds check.
            val item = items[lastVisibleItem]
            val selectedItem = (items as? TagHolder)?.tag
            // Settling on the store that is already selected reports nothing, so a scroll back to
            // the current card does not trigger a repeat selection.
            if (selectedItem != item) {
                onItemSelected(items[lastVisibleItem])
            }
        }
    }

    /**
     * Returns false when items is not a TagHolder or the store is already selected, otherwise
     * true; a store not in the list still becomes the tag and rebinds all cards, but no scroll
     * happens.
     */
    fun selectStore(store: NearbyStore): Boolean {
       val holder = (items as? TagHolder) ?: return false
        if (holder.tag == store)
            return false

        holder.tag = store
        val position = items.indexOf(store)
        if (position >= 0) {
            // The scroll is posted so it runs after the current call has finished, including the
            // rebind requested below.
            recyclerView?.let { it.post { it.smoothScrollToPosition(position) } }
        }
        notifyDataSetChanged()
        return true
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView

        // Replaces any existing layout manager; ScrollEndListener casts to LinearLayoutManager, so
        // this must stay a linear one.
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
        recyclerView.addOnScrollListener(scrollListener)
        snapHelper.attachToRecyclerView(recyclerView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return OutletHolder(ItemCollectionMapNearByOutletBinding.inflate(parent.inflaterOf(), parent, false))
    }

    inner class OutletHolder(private val binding: ItemCollectionMapNearByOutletBinding)
        : RecyclerView.ViewHolder(binding.root), Bindable<NearbyStore>
    {

        init {
            // Each card is 0.8 of the screen width, and the settle logic depends on one card
            // fitting completely inside the list.
            itemView.layoutParams.width = percentOfScreenWidth(0.8f)
        }

        override fun bind(data: NearbyStore) {

            binding.tvOutletName.text = data.name

            if (data is Titled) {
                binding.tvDistance.text = data.title
            }

            binding.tvOutletLocation.text = data.address

            val selected = (items as TagHolder).tag == data

            // selectStore calls notifyDataSetChanged, so every card rebinds and only the tagged
            // store stays checked.
            binding.cbSelected.isChecked = selected

            // A click only reports the store; the tag changes only when selectStore is called.
            itemView.setOnClickListener { onItemSelected(data) }
        }

        override fun unbind() {
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        recyclerView.removeOnScrollListener(scrollListener)
        // Passing null detaches the snap helper so it can be attached to another list later.
        snapHelper.attachToRecyclerView(null)
        this.recyclerView = null
    }

    class ScrollEndListener(private val callback: (Int) -> Unit) : RecyclerView.OnScrollListener() {
        /**
         * Starts true, so the first idle state after attaching is reported even without a drag;
         * after that, only a drag re-arms it, so later programmatic smooth scrolls such as those
         * from selectStore are not reported.
         */
        private var userScrolling = true

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            when (newState) {
                RecyclerView.SCROLL_STATE_DRAGGING -> {
                    userScrolling = true
                }

                RecyclerView.SCROLL_STATE_IDLE -> {
                    if (userScrolling) {
                        val lastVisibleItem = (recyclerView.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()

                        callback(lastVisibleItem)
                        userScrolling = false
                    }
                }
            }
        }
    }
}
