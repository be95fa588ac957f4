/*
 * Shows SizeUi items as single-select cards in a vertical list. When attached, the adapter
 * installs its own LinearLayoutManager and inflates one card binding per row. Each holder compares
 * its item's id with the base adapter's pagingItems.selected to draw the highlight and checkbox,
 * and always hides the price. Clicking the row that is already selected does nothing; any other
 * click passes the item to onItemClick.
 */
package app.ui.stores

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import app.adapter.Bindable
import app.binding.CustomSizePizzaItemBinding
import app.support.inflaterOf
import app.support.setTextOrGone
import app.support.setVisibleOrGone
import app.ui.model.SizeUi

class StoreListAdapter(
    val onItemClick: (SizeUi) -> Unit
) : StoreItemAdapterBase() {

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // This replaces any layout manager set on the RecyclerView elsewhere.
        recyclerView.layoutManager = LinearLayoutManager(
            recyclerView.context, RecyclerView.VERTICAL, false
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = CustomSizePizzaItemBinding.inflate(parent.inflaterOf(), parent)
        // The binding's root must be a CardView, or this cast throws.
        return StoreViewHolder(binding, binding.root as CardView)
    }

    inner class StoreViewHolder(
        private val binding: CustomSizePizzaItemBinding,
        itemView: CardView
    ) : RecyclerView.ViewHolder(itemView), Bindable<SizeUi> {
        override fun bind(item: SizeUi) {
            // Matching is by id only, so an item with the selected id shows as selected even if
            // its other fields differ.
            val selected = pagingItems.selected?.id == item.id

            setTextOrGone(binding.tvTitle, item.name)
            setTextOrGone(binding.tvBody, item.description)
            binding.layoutItem.isSelected = selected
            binding.tvPrice.setVisibleOrGone(false)
            binding.cbSelected.setVisibleOrGone(selected)

            // Defers a layout pass of layoutItem until after this bind returns.
            binding.root.post {
                binding.layoutItem.requestLayout()
            }

            // selected is captured at bind time, so the click check keeps that value until the row
            // is bound again.
            itemView.setOnClickListener {
                if (!selected) {
                    onItemClick(item)
                }
            }
        }

        override fun unbind() {}
    }
}
