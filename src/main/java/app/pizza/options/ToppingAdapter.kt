/*
 * Shows toppings as a vertical single-choice list in which each row has a name, price, optional
 * calories, an image and a radio button. The one selected item lives in pagingItems.selected,
 * which all rows share. Choosing a row stores the item there, rebinds every row so only that radio
 * stays checked, and reports the item to itemClickListener.
 */
package app.pizza.options

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BindingViewHolder
import app.adapter.PagingDataAdapter as SelectableListAdapter
import app.helpers.emptyIfNull
import app.product.topping.appendSpans
import app.support.inflateBinding
import app.support.loadImageWithFallback
import app.ui.model.ToppingUi
import com.talnenor.universal.R
import com.talnenor.universal.databinding.ItemChoosingToppingBinding
import ui.span.SpanSource
import ui.span.SpannableBuilder
import ui.span.TextAppearanceSpanFactory

class ToppingAdapter(
    val itemClickListener: ((ToppingUi) -> Unit)?
) : SelectableListAdapter<ToppingUi>() {
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The adapter sets its own vertical layout manager when attached, so the host does not
        // have to configure one.
        recyclerView.layoutManager = LinearLayoutManager(
            recyclerView.context, RecyclerView.VERTICAL, false
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ToppingViewHolder(parent)

    inner class ToppingViewHolder(parent: ViewGroup) :
        BindingViewHolder<ToppingUi, ItemChoosingToppingBinding>(
            parent.inflateBinding(ItemChoosingToppingBinding::inflate)
        ) {

        override fun bind(item: ToppingUi) {
            val builder = SpannableBuilder()
            builder.appendText(item.name)
            builder.appendText(" ")
            builder.appendText(item.displayPrice)
            // The calorie suffix is added only when the item's caloriesDisplay is true and
            // servingCalories is non-null and non-empty. The row then reads name, space, price,
            // space, then "+" and the calories in the ToppingItemCalories style.
            val calories = emptyIfNull(item.servingCalories)
            if (item.caloriesDisplay && calories.isNotEmpty()) {
                builder.appendText(" ")
                builder.appendSpans(
                    "+" + emptyIfNull(item.servingCalories),
                    SpanSource(
                        TextAppearanceSpanFactory(binding.tvName.context, R.style.ToppingItemCalories)
                    )
                )
            }

            binding.tvName.text = builder
            binding.imgTopping.loadImageWithFallback(item.img)

            // Selection is matched by id, not by instance. A matching row replaces the stored item
            // with the bound one and reports it to the listener again on every bind.
            val isSelected = pagingItems.selected?.id == item.id
            if (isSelected) {
                pagingItems.selected = item
                itemClickListener?.invoke(item)
            }
            // isSelected is captured at bind time, so taps on the already selected row or its
            // radio do nothing.
            itemView.setOnClickListener {
                if (!isSelected) selectItem(item)
            }
            binding.rbSelect.isChecked = isSelected
            binding.rbSelect.setOnClickListener {
                if (!isSelected) selectItem(item)
            }
        }

        fun selectItem(item: ToppingUi) {
            pagingItems.selected = item
            // A full refresh makes the previously checked row rebind and uncheck.
            notifyDataSetChanged()
            itemClickListener?.invoke(item)
        }
    }

    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }
}
