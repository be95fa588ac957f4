package app.product.topping

import app.adapter.TypedViewHolder
import app.helpers.emptyIfNull
import app.support.loadImageWithFallback
import app.support.setVisibleOrGone
import app.ui.model.CartRow
import com.talnenor.universal.R
import com.talnenor.universal.databinding.ItemCustomDipNonPizzaBinding
import app.binding.ItemHeaderDipBinding
import ui.span.SpanSource
import ui.span.SpannableBuilder
import ui.span.TextAppearanceSpanFactory

/**
 * Holds the minus and plus callbacks shared by its view holders. Either may be null.
 */
internal class ToppingAdapter(
    val onClickMinus: ((CartRow.DipItem) -> Unit)? = null,
    val onClickPlus: ((CartRow.DipItem) -> Unit)? = null
) {

    class ToppingViewHolder(
        private val adapter: ToppingAdapter,
        val binding: ItemCustomDipNonPizzaBinding
    ) : TypedViewHolder<Any>(binding.root) {
        companion object {
            const val VIEW_TYPE = 0
        }

        override fun bind(item: Any?, position: Int) {
            // Throws ClassCastException if the item is not a DipItem.
            val data = item as CartRow.DipItem
            with(binding) {
                // Built every time but used only when calories are shown. For example, name
                // "Ranch" with calories "40" gives "Ranch +40", with "+40" styled.
                val caloriesText = SpannableBuilder().apply {
                    append(data.name)
                    append(" ")
                    append(
                        "+${emptyIfNull(data.servingCalories)}",
                        SpanSource(TextAppearanceSpanFactory(tvName.context, R.style.ToppingItemCalories)),
                    )
                }
                // Calories are appended only when they are shown and known
                tvName.text = if (!data.caloriesDisplay || emptyIfNull(data.servingCalories).isEmpty()) {
                    data.name
                } else {
                    caloriesText
                }

                img.loadImageWithFallback(data.image?.url)

                with(tvPrice) {
                    // Hidden when the price is null or empty, and the text becomes "" in that
                    // case.
                    setVisibleOrGone(data.price.isNullOrEmpty().not())
                    text = emptyIfNull(data.price)
                }

                with(customQuantityControl) {
                    // Null or unknown types fall back to DefaultState, the same as "default".
                    val quantityState = when (data.dipUiType) {
                        "single" -> SingleState()
                        "single_disable" -> SingleDisabledState(data)
                        "default_multiple" -> DefaultMultipleState(data)
                        "multiple" -> MultipleState(data)
                        "multiple_disable" -> MultipleDisabledState()
                        "default" -> DefaultState()
                        else -> DefaultState()
                    }
                    // The state is assigned before apply() runs.
                    state = quantityState
                    quantityState.apply()
                    setOnClickMinus(adapter.onClickMinus)
                    setOnClickPlus(adapter.onClickPlus)
                }

                clDip.run {
                    // Only "single_disable" rows get a whole-row click, and that click calls
                    // onClickPlus.
                    if (data.dipUiType == "single_disable") {
                        setOnClickListener {
                            adapter.onClickPlus?.invoke(data)
                        }
                    }
                }
            }
        }
    }

    inner class HeaderViewHolder(
        val binding: ItemHeaderDipBinding
    ) : TypedViewHolder<Any>(binding.root) {
        override fun bind(item: Any?, position: Int) {
            // Throws ClassCastException if the item is not a Header.
            val data = item as CartRow.Header
            with(binding) {
                title.text = data.name
            }
        }
    }
}
