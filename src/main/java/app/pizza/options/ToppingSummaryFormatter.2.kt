package app.pizza.options

import android.graphics.Color
import com.talnenor.universal.R
import com.talnenor.universal.domain.model.PizzaOption
import com.talnenor.universal.domain.model.menu.ToppingOptionItem
import com.talnenor.universal.domain.model.menu.ToppingOptionsSelected
import topping.ToppingDescriber
import pricing.PriceFormatter
import app.support.StringProvider
import ui.color.ColorValue
import ui.span.SpanSource
import ui.span.SpannableBuilderFactory
import java.math.BigDecimal

class ToppingSummaryFormatter(
        @JvmField val currencyFormatter: PriceFormatter,
        @JvmField val stringRes: StringProvider,
        @JvmField val spannerFactory: SpannableBuilderFactory
) : ToppingDescriber {
    override fun describeSelection(toppingOptionsSelected: ToppingOptionsSelected): CharSequence {
        val spanner = spannerFactory.create()
        val toppingSpanner = spannerFactory.create()
        val cheeseSelected = toppingOptionsSelected.cheeseSelected
        val sauceSelected = toppingOptionsSelected.sauceSelected
        // Only a cheese choice whose amount differs from BigDecimal.ZERO is listed. Null or
        // zero-priced cheese adds nothing.
        if (cheeseSelected != null && cheeseSelected.price.amount != BigDecimal.ZERO) {
            val title = stringRes.getString(R.string.add)
            toppingSpanner.appendWithSpan(title, SpanSource(ColorValue(Color.parseColor("#0A8020"))))
            toppingSpanner.append(" ")
            toppingSpanner.append(cheeseSelected.option.name)
        }

        if (sauceSelected != null && sauceSelected.price.amount != BigDecimal.ZERO) {
            val title = stringRes.getString(R.string.add)
            toppingSpanner.appendWithSpan(title, SpanSource(ColorValue(Color.parseColor("#0A8020"))))
            toppingSpanner.append(" ")
            toppingSpanner.append(sauceSelected.option.name)
        }
        val descriptionAddedForFree = toppingSpanner.build()

        val sb = spannerFactory.create()


        val addedAndFreeToppings = mutableListOf<ToppingOptionItem>()
        addedAndFreeToppings.addAll(toppingOptionsSelected.added)
        addedAndFreeToppings.addAll(toppingOptionsSelected.free)

        // Added and free entries for the same option id merge into one line with the summed
        // quantity, keeping the first entry's offer. For example, 2 added plus 1 free of one
        // topping shows as "3 x".
        val groupedList = addedAndFreeToppings.groupBy { it.optionOffer.option.id }.map { group ->
            val firstItem = group.value.first()
            return@map ToppingOptionItem(firstItem.optionOffer, group.value.sumOf { it.quantity })
        }


        if (groupedList.isNotEmpty()) {
            // Handle topping options
            val title = stringRes.getString(R.string.add)
            val span = SpanSource(ColorValue(Color.parseColor("#0A8020")))
            groupedList.forEachIndexed { index, topping ->
                sb.appendWithSpan(title, span)
                sb.append(" ")
                sb.append("${topping.quantity} x")
                sb.append(" ")
                sb.append(topping.optionOffer.option.name)
                // Every added line except the last ends in a newline. The last one gets a newline
                // too when removed lines follow, so the two blocks join with one break and no
                // blank line.
                if (index < groupedList.size - 1 || !toppingOptionsSelected.removed.isNullOrEmpty()) {
                    sb.append("\n")
                }
            }
        }

        //check if removed topping is not empty then display the text red
        toppingOptionsSelected.removed.let { removedOption ->
            if (removedOption.isNotEmpty()) {
                // Handle removed topping options
                val removedTitle = stringRes.getString(R.string.removed)
                val redSpan = SpanSource(ColorValue(Color.parseColor("#C8102E")))
                removedOption.forEachIndexed { index, topping ->
                    sb.appendWithSpan(removedTitle, redSpan)
                    sb.append(" ")
                    sb.append("${topping.quantity} x")
                    sb.append(" ")
                    sb.append(topping.optionOffer.option.name)
                    if (index < removedOption.size - 1) {
                        sb.append("\n")
                    }
                }
            }
        }
        val desscriptionString = sb.build()
        spanner.append(descriptionAddedForFree)
        // Cheese and sauce text goes first. The separating newline is added only when both parts
        // have text, so an empty part leaves no stray line.
        if (descriptionAddedForFree.isNotEmpty() &&
                desscriptionString.isNotEmpty()) {
            spanner.append("\n")
        }
        spanner.append(desscriptionString)
        return spanner.build()

    }
    /**
     * The free-topping prompt shows only when the option has no defaults, allows at least one free
     * addition, and nothing has been added, removed or taken free. A null selection counts as
     * empty. Every other case gets the generic add/remove text.
     */
    override fun describeTopping(option: PizzaOption.ToppingOption?, selected: ToppingOptionsSelected?): CharSequence {
        val defaultOptions = option?.optionConfig?.defaults
        // A missing option, config or free count counts as zero free additions.
        val freeAdditions = option?.optionConfig?.free?.additions?: 0
        val hasDefaultOptions = defaultOptions?.isNotEmpty() == true
        return if (!hasDefaultOptions && freeAdditions > 0
                && (selected?.added.isNullOrEmpty()
                        && selected?.removed.isNullOrEmpty()
                        && selected?.free.isNullOrEmpty())) {
            stringRes.format(R.string.menu_choose_your_free_topping,
                    option?.optionConfig?.free?.additions)
        } else {
            stringRes.getString(R.string.menu_add_or_remove_topping)
        }
    }
    /**
     * The total is each added topping's price times its quantity, plus the cheese and sauce
     * prices. Free and removed toppings never count. For example, 2 × 1.50 plus 0.75 cheese gives
     * 3.75, returned as "+ " and the formatted price. A zero total gives an empty string.
     */
    override fun describeSelectionText(selected: ToppingOptionsSelected): String {
        val toppingsTotal = selected.added.map { option ->
            val quantity = option.quantity.toBigDecimal()
            val price = option.optionOffer.price.amount
            price.multiply(quantity)
        }.reduceOrNull { a, b -> a.add(b) } ?: BigDecimal.ZERO
        val cheeseTotal = selected.cheeseSelected?.price?.amount?.let {
            toppingsTotal.add(it)
        } ?: toppingsTotal

        val total = selected.sauceSelected?.price?.amount?.let {
            cheeseTotal.add(it)
        } ?: cheeseTotal

        return if (total == BigDecimal.ZERO) {
            ""
        } else {
            "+ ${currencyFormatter.formatPrice(total)}"
        }
    }
}
