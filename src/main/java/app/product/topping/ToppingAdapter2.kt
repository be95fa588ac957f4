/*
 * Builds and binds the rows of a topping list. create maps an integer view type to an inflated
 * view binding and one of five holder classes. Each holder's bind casts the ListItemUi it receives
 * to the matching subtype and fills in text, images and click handlers. The holders are inner
 * classes, so they read the optional callbacks given to the adapter's constructor. The view type
 * and the item subtype must agree, because every bind casts without checking and a mismatch throws
 * ClassCastException.
 */
package app.product.topping

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.adapter.TypedViewHolder
import app.helpers.ValueHelpers as AppHelpers
import app.support.inflateBinding
import app.support.loadImageWithFallback
import app.ui.model.ListItemUi
import extensions.orDefault as getOrElse
import com.talnenor.universal.R
import com.talnenor.universal.databinding.ItemHeaderToppingBinding
import com.talnenor.universal.databinding.ItemMessageToppingBinding
import com.talnenor.universal.databinding.ItemSauceCheeseBinding
import com.talnenor.universal.databinding.ItemToppingBinding
import ui.span.SpanSource
import ui.span.SpannableBuilder
import ui.span.TextAppearanceSpanFactory

/**
 * Every callback is optional; when one is null, the click that would call it does nothing.
 */
class ToppingAdapter2(
    val onRemoveTopping: ((ListItemUi.ToppingItemUi) -> Unit)? = null,
    val onAddTopping: ((ListItemUi.ToppingItemUi) -> Unit)? = null,
    val onInfoSauce: ((ListItemUi.SauceUi) -> Unit)? = null,
    val onInfoCheese: ((ListItemUi.CheeseUi) -> Unit)? = null,
    val onSwitchDefaultTopping: ((Boolean, Boolean) -> Unit)? = null
) {
    /**
     * View types run from 1 to 5. Any other value makes error throw IllegalStateException instead
     * of returning a holder.
     */
    fun create(parent: ViewGroup, viewType: Int): TypedViewHolder<ListItemUi> {
        return when (viewType) {
            1 -> {
                val binding = parent.inflateBinding(
                    ItemHeaderToppingBinding::inflate
                )
                HeaderViewHolder(binding)
            }
            2 -> {
                val binding = parent.inflateBinding(
                    ItemToppingBinding::inflate
                )
                ToppingViewHolder(binding)
            }
            // Types 3 and 4 inflate the same sauce-and-cheese layout and differ only in the holder
            // that binds it.
            3 -> {
                val binding = parent.inflateBinding(
                    ItemSauceCheeseBinding::inflate
                )
                SauceViewHolder(binding)
            }
            4 -> {
                val binding = parent.inflateBinding(
                    ItemSauceCheeseBinding::inflate
                )
                CheeseViewHolder(binding)
            }
            5 -> {
                val binding = parent.inflateBinding(
                    ItemMessageToppingBinding::inflate
                )
                MessageViewHolder(binding)
            }
            else -> error("$viewType type not support")
        }
    }

    inner class ToppingViewHolder(val binding: ItemToppingBinding) :
        TypedViewHolder<ListItemUi>(binding.root) {
        override fun bind(item: ListItemUi, position: Int) {
            // The cast is unchecked, so a holder built for type 2 must only ever receive a
            // ToppingItemUi.
            val toppingItem = item as ListItemUi.ToppingItemUi
            with(binding) {
                // The builder is always created but used only when the calories condition below
                // holds.
                val spanBuilder = SpannableBuilder().apply {
                    appendText(toppingItem.name)
                    appendText(" ")
                    appendSpans(
                        "+${AppHelpers.emptyIfNull(toppingItem.servingCalories)}",
                        SpanSource(
                            TextAppearanceSpanFactory(
                                tvName.context,
                                R.style.ToppingItemCalories
                            )
                        )
                    )
                }
                // With caloriesDisplay true and servingCalories giving "120", the row reads the
                // name, a space and "+120" in the ToppingItemCalories style. If emptyIfNull yields
                // an empty string, or calories are switched off, only the plain name is shown.
                val name =
                    if (toppingItem.caloriesDisplay && AppHelpers.emptyIfNull(toppingItem.servingCalories).isNotEmpty()) {
                        spanBuilder
                    } else {
                        toppingItem.name
                    }

                tvName.text = name
                // The topping must be set before the state is chosen, because the branches below
                // read canMinus, canPlus and quantity back from quantityControl.topping.
                quantityControl.topping = toppingItem

                // Pick the control state from the topping type and which buttons are allowed
                val state = if (toppingItem.toppingType == ListItemUi.ToppingItemUi.ToppingType.ToppingTypeOne) {
                    // Type-one toppings ignore quantity, and the pair of allowed buttons alone
                    // picks one of four states.
                    quantityControl.run {
                        when {
                            topping.canMinus && topping.canPlus -> TypeOneMinusPlusState()
                            topping.canMinus -> TypeOneMinusState()
                            topping.canPlus -> TypeOnePlusState()
                            else -> TypeOneDisabledState()
                        }
                    }
                } else {
                    // Other toppings need a positive quantity to show the selected states. With
                    // quantity 0 only canPlus leads to EmptyPlusState, so quantity 0 with just
                    // canMinus, or a negative quantity, ends in DisabledState.
                    quantityControl.run {
                        when {
                            topping.quantity > 0 && topping.canMinus && topping.canPlus -> SelectedMinusPlusState()
                            topping.quantity > 0 && topping.canMinus -> SelectedMinusState()
                            topping.quantity > 0 && topping.canPlus -> SelectedPlusState()
                            topping.quantity == 0 && topping.canPlus -> EmptyPlusState()
                            else -> DisabledState()
                        }
                    }
                }
                // The state is stored on the control before apply runs, so the control holds the
                // state it is displaying.
                quantityControl.state = state
                state.apply()

                // These callbacks may be null and are passed to the control unchanged.
                quantityControl.setOnClickMinus(onRemoveTopping)
                quantityControl.setOnClickPlus(onAddTopping)

                imgTopping.loadImageWithFallback(toppingItem.img)
            }
        }
    }

    inner class CheeseViewHolder(val binding: ItemSauceCheeseBinding) :
        TypedViewHolder<ListItemUi>(binding.root) {
        override fun bind(item: ListItemUi, position: Int) {
            val cheeseItem = item as ListItemUi.CheeseUi
            with(binding) {
                val spanBuilder = SpannableBuilder().apply {
                    appendText(cheeseItem.name)
                    appendText(" ")
                    appendText(cheeseItem.displayPrice)
                    // Name and displayPrice are always shown. The styled calories suffix is added,
                    // after its own space, only when display is enabled and emptyIfNull gives a
                    // non-empty value.
                    if (cheeseItem.caloriesDisplay && AppHelpers.emptyIfNull(cheeseItem.servingCalories).isNotEmpty()) {
                        appendText(" ")
                        appendSpans(
                            "+${AppHelpers.emptyIfNull(cheeseItem.servingCalories)}",
                            SpanSource(
                                TextAppearanceSpanFactory(
                                    nameText.context,
                                    R.style.ToppingItemCalories
                                )
                            )
                        )
                    }

                }
                nameText.text = spanBuilder

                // The listener is attached even when tvChange is hidden, but a hidden view cannot
                // be tapped.
                tvChange.isVisible = cheeseItem.canChange
                tvChange.setOnClickListener {
                    // A null onInfoCheese makes the tap a no-op.
                    onInfoCheese?.invoke(cheeseItem)
                }
                imgTopping.loadImageWithFallback(cheeseItem.img)
            }
        }
    }

    inner class SauceViewHolder(val binding: ItemSauceCheeseBinding) :
        TypedViewHolder<ListItemUi>(binding.root) {
        override fun bind(item: ListItemUi, position: Int) {
            // Sauce rows are bound exactly like cheese rows, except that the tap goes to
            // onInfoSauce.
            val sauceItem = item as ListItemUi.SauceUi
            with(binding) {
                val spanBuilder = SpannableBuilder().apply {
                    appendText(sauceItem.name)
                    appendText(" ")
                    appendText(sauceItem.displayPrice)
                    if (sauceItem.caloriesDisplay && AppHelpers.emptyIfNull(sauceItem.servingCalories).isNotEmpty()) {
                        appendText(" ")
                        appendSpans(
                            "+${AppHelpers.emptyIfNull(sauceItem.servingCalories)}",
                            SpanSource(
                                TextAppearanceSpanFactory(
                                    nameText.context,
                                    R.style.ToppingItemCalories
                                )
                            )
                        )
                    }

                }
                nameText.text = spanBuilder

                tvChange.isVisible = sauceItem.canChange
                tvChange.setOnClickListener {
                    onInfoSauce?.invoke(sauceItem)
                }
                imgTopping.loadImageWithFallback(sauceItem.img)
            }
        }
    }

    inner class MessageViewHolder(val binding: ItemMessageToppingBinding) :
        TypedViewHolder<ListItemUi>(binding.root) {
        override fun bind(item: ListItemUi, position: Int) {
            val message = item as ListItemUi.MessageUi
            // The message text is shown as given, with no styling.
            binding.tvMessage.text = message.message
        }
    }

    inner class HeaderViewHolder(val binding: ItemHeaderToppingBinding) :
        TypedViewHolder<ListItemUi>(binding.root) {
        override fun bind(item: ListItemUi, position: Int) {
            val headerItem = item as ListItemUi.HeaderUi
            with(binding) {
                tvMenuTitle.text = headerItem.name
                // isInvisible keeps the arrow's space in the layout when there is no expand state,
                // so the title does not shift between headers.
                imgShowState.isInvisible = headerItem.isExpanded == null

                // When isExpanded is null it falls back to false, so the down arrow is set but
                // stays hidden.
                imgShowState.setImageDrawable(
                    ContextCompat.getDrawable(
                        root.context,
                        if (headerItem.isExpanded.getOrElse(false))
                            R.drawable.ic_up_arrow else R.drawable.ic_down_arrow
                    )
                )
                headerLayout.setOnClickListener {
                    // The first argument says whether the header can expand and the second whether
                    // it is expanded now. isExpanded true gives (true, true), false gives (true,
                    // false) and null gives (false, false).
                    onSwitchDefaultTopping?.invoke(
                        headerItem.isExpanded != null,
                        headerItem.isExpanded.getOrElse(false)
                    )
                }
            }
        }
    }
}
