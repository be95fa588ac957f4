/*
 * Builds and binds the rows of the dip list. A header row shows a section name. A dip row shows
 * its name with optional calories, its image, its price and a quantity control whose behaviour
 * comes from the dip's UI type. create picks the holder from the view type, and the adapter's
 * minus and plus callbacks are handed to every dip row on bind.
 */
package app.product.topping

import android.view.LayoutInflater
import android.view.ViewGroup
import app.adapter.TypedViewHolder
import app.helpers.emptyIfNull
import app.support.loadImageWithFallback
import app.support.setVisibleOrGone
import app.ui.model.CartRow
import com.talnenor.universal.R
import com.talnenor.universal.databinding.ItemCustomDipNonPizzaBinding
import app.binding.ItemHeaderDipBinding
import com.talnenor.universal.widget.CustomTextView
import ui.span.SpanSource
import ui.span.SpannableBuilder
import ui.span.TextAppearanceSpanFactory

internal class ToppingAdapter(
    val onClickMinus: ((CartRow.DipItem) -> Unit)? = null,
    val onClickPlus: ((CartRow.DipItem) -> Unit)? = null
) {

    class ToppingViewHolder(
        private val adapter: ToppingAdapter,
        val binding: ItemCustomDipNonPizzaBinding
    ) : TypedViewHolder<Any>(binding.root) {
        companion object {
            /**
             * create returns this holder for any view type other than 1, so 0 selects it.
             */
            const val VIEW_TYPE = 0
        }

        override fun bind(item: Any, position: Int) {
            // Items must be dip rows; anything else fails this cast.
            val data = item as CartRow.DipItem
            with(binding) {
                // With name "Garlic" and calories "30" this text reads "Garlic +30", with the
                // "+30" part in the calories text appearance.
                val caloriesText = SpannableBuilder().apply {
                    append(data.name)
                    append(" ")
                    appendWithSpans(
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
                    // The price is hidden when null or empty, and its text then becomes empty.
                    setVisibleOrGone(data.price.isNullOrEmpty().not())
                    text = emptyIfNull(data.price)
                }

                with(customQuantityControl) {
                    // An unrecognised UI type falls back to DefaultState, the same as "default".
                    val quantityState = when (data.dipUiType) {
                        "single" -> RadioSelectedState()
                        "single_disable" -> RadioUnselectedState(data)
                        "default_multiple" -> PlusEnabledState(data)
                        "multiple" -> ActiveState(data)
                        "multiple_disable" -> HiddenState()
                        "default" -> DefaultState()
                        else -> DefaultState()
                    }
                    state = quantityState
                    quantityState.apply()
                    // The callbacks are set again on every bind, so a reused control carries this
                    // adapter's handlers.
                    onClickMinus = adapter.onClickMinus
                    onClickPlus = adapter.onClickPlus
                }

                clDip.run {
                    // Only "single_disable" rows react to a tap on the whole row, and the tap
                    // calls the plus callback. Other rows have the listener cleared, so a listener
                    // left from an earlier binding of a reused holder does not fire.
                    if (data.dipUiType == "single_disable") {
                        setOnClickListener {
                            adapter.onClickPlus?.invoke(data)
                        }
                    } else {
                        setOnClickListener(null)
                    }
                }
            }
        }
    }

    inner class HeaderViewHolder(
        val binding: ItemHeaderDipBinding
    ) : TypedViewHolder<Any>(binding.root) {
        override fun bind(item: Any, position: Int) {
            val data = item as CartRow.Header
            with(binding) {
                title.text = data.name
            }
        }
    }

    /**
     * The holder for a row's type: 1 the dips' header, any other a dip with its quantity control.
     */
    @Suppress("UNCHECKED_CAST")
    fun create(parent: ViewGroup, viewType: Int): TypedViewHolder<CartRow> = when (viewType) {
        1 -> (LayoutInflater.from(parent.context).inflate(R.layout.item_header_dip, parent, false) as CustomTextView)
            .let { title -> HeaderViewHolder(ItemHeaderDipBinding(title, title)) }
        else -> ToppingViewHolder(this, ItemCustomDipNonPizzaBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    } as TypedViewHolder<CartRow>
}
