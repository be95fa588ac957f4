/*
 * Shows SizeUi items as a horizontal row of cards and marks the one whose id matches the selected
 * item held by the base adapter. Tapping an unselected card passes its item to onSelect, and
 * nothing in this file changes the selection itself.
 */
package app.ui.stores

import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.Bindable
import app.support.inflaterOf
import app.support.setTextOrGone
import app.support.setVisibleOrGone
import app.ui.model.SizeUi
import app.binding.CustomSizePizzaItemBinding

class CrustAdapter(private val onSelect: (SizeUi) -> Unit) : StoreItemAdapterBase() {

        override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
            super.onAttachedToRecyclerView(recyclerView)
            // This is set on attach, so the horizontal manager replaces any layout manager the
            // RecyclerView already had.
            val layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
            recyclerView.layoutManager = layoutManager
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = CustomSizePizzaItemBinding.inflate(parent.inflaterOf(), parent)
            // The binding's root must be a CardView, or the cast throws ClassCastException.
            return CrustViewHolder(binding, binding.root as CardView)
        }

        private inner class CrustViewHolder(
            private val binding: CustomSizePizzaItemBinding,
            itemView: CardView
        ) : RecyclerView.ViewHolder(itemView), Bindable<Any> {
            override fun bind(item: Any) {
                item as SizeUi
                // Rows are matched by id, not by object identity, and when nothing is selected no
                // card is marked.
                val isSelected = pagingItems.selected?.id == item.id
                binding.run {
                    setTextOrGone(tvTitle, item.name)
                    setTextOrGone(tvBody, item.description)
                    layoutItem.isSelected = isSelected
                    // The price is always hidden in this list.
                    tvPrice.setVisibleOrGone(false)
                    cbSelected.setVisibleOrGone(isSelected)
                    // isSelected is captured at bind time, so a tap reflects the selection as of
                    // the last bind; each bind replaces the previous listener.
                    itemView.setOnClickListener {
                        if (!isSelected) onSelect(item)
                    }
                }
            }

            override fun unbind() {
            }
        }
    }
