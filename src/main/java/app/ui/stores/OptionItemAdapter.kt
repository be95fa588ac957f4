/*
 * Shows CrustUi items as a vertical list. Each row has a thumbnail, title, description and
 * optional price, plus a check mark on the item whose id equals the base adapter's selected item.
 * ToppingViewHolder inflates its own binding from the parent and reports taps on unselected rows
 * to onSelect.
 */
package app.ui.stores

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BindingViewHolder
import app.adapter.PagingDataAdapter as SelectableListAdapter
import app.helpers.emptyIfNull
import app.helpers.isNotNullOrBlank
import app.support.inflateBinding
import app.support.loadImageWithFallback
import app.support.setCustomTextOrGone
import app.support.setVisibleOrGone
import app.ui.model.CrustUI as CrustUi
import com.talnenor.universal.databinding.ItemCustomCrustPizzaBinding

class OptionItemAdapter(
    private val onSelect: (CrustUi) -> Unit,
) : SelectableListAdapter<CrustUi>() {

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // This is set on attach and replaces any layout manager already on the RecyclerView.
        val layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.VERTICAL, false)
        recyclerView.layoutManager = layoutManager
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ToppingViewHolder(parent, onSelect)
    }

    inner class ToppingViewHolder(parent: ViewGroup, private val onItemClick: (CrustUi) -> Unit) :
        BindingViewHolder<Any, ItemCustomCrustPizzaBinding>(parent.inflateBinding(ItemCustomCrustPizzaBinding::inflate)) {
        override fun bind(item: Any) {
            item as CrustUi
            // Rows are matched by id, and when nothing is selected no row is marked.
            val isSelected = pagingItems.selected?.id == item.id

            binding.run {
                ivThumb.loadImageWithFallback(item.image?.url,)
                tvTitle.setCustomTextOrGone(item.name)
                tvBody.setCustomTextOrGone(item.description)

                layoutItem.isSelected = isSelected
                cbSelected.setVisibleOrGone(isSelected)
                itemView.setOnClickListener {
                    // A tap on the already selected row is ignored. isSelected is fixed at bind
                    // time, so a changed selection needs a rebind to take effect.
                    if (!isSelected) onItemClick(item)
                }

                // The price view is shown only for a non-blank displayPrice. Its text is set on
                // every bind, so a recycled row never keeps an earlier item's price.
                tvPrice.setVisibleOrGone(item.displayPrice.isNotNullOrBlank())
                tvPrice.text = item.displayPrice.emptyIfNull()
            }
        }
    }
}
