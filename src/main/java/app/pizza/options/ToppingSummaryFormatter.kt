/*
 * Turns a topping selection into text for the customise screen. describeSelection builds a styled
 * multi-line summary in three blocks: cheese and sauce, then added, free and removed items, then
 * dips. describeSelectionText gives a single "+ price" total, and describeTopping picks the prompt
 * shown for a topping option. A null selection yields empty text from the first two.
 */
package app.pizza.options

import android.graphics.Color
import app.support.StringProvider
import com.talnenor.universal.R
import com.talnenor.universal.domain.model.PizzaOption
import com.talnenor.universal.domain.model.Price
import com.talnenor.universal.domain.model.menu.ToppingOptionsSelected
import java.math.BigDecimal
import pricing.PriceFormatter
import topping.ToppingDescriber
import ui.color.ColorValue
import ui.span.SpanSource
import ui.span.SpannableBuilderFactory
import ui.span.StyledTextBuilder

internal class ToppingSummaryFormatter(
    private val currencyFormatter: PriceFormatter,
    private val stringRes: StringProvider,
    private val spannerFactory: SpannableBuilderFactory
) : ToppingDescriber {

    override fun describeSelection(selected: ToppingOptionsSelected?): CharSequence {
        if (selected == null) return ""

        // sb is replaced with a fresh builder for each block, and builder collects the finished
        // blocks in order.
        var sb : StyledTextBuilder
        val builder = spannerFactory.create()

        sb = spannerFactory.create()
        val cheese = selected.cheeseSelected
        val sauce = selected.sauceSelected
        cheese?.let {
            sb.append(it.option.name)
            // formatPrice yields " + price", or an empty string for a zero-priced option.
            sb.appendIfPresent(formatPrice(it.price))
            sb.append("\n")
        }
        sauce?.let {
            sb.append(it.option.name)
            sb.appendIfPresent(formatPrice(it.price))

            sb.append("\n")
        }
        val cheeseSauce = sb.build()

        sb = spannerFactory.create()
        val add = stringRes.getString(R.string.add)
        val addSpanSource = SpanSource(ColorValue(Color.parseColor("#0A8020")))
        // Each item is written once per unit of quantity, so two of one topping give two identical
        // lines. Free items get the add label but no price.
        selected.added.forEach { optionItem ->
            repeat(optionItem.quantity) {
                sb.appendWithSpan(add, addSpanSource)
                sb.append(" ")
                sb.append(optionItem.optionOffer.option.name)
                sb.appendIfPresent(formatPrice(optionItem.optionOffer.price))
                sb.append("\n")
            }
        }
        selected.free.forEach { optionItem ->
            repeat(optionItem.quantity) {
                sb.appendWithSpan(add, addSpanSource)
                sb.append(" ")
                sb.append(optionItem.optionOffer.option.name)
                sb.append("\n")
            }
        }
        val remove = stringRes.getString(R.string.removed)
        val removeSpanSource = SpanSource(ColorValue(Color.parseColor("#C8102E")))
        // Removed items use the removed label and its own colour, and never show a price.
        selected.removed.forEach { optionItem ->
            repeat(optionItem.quantity) {
                sb.appendWithSpan(remove, removeSpanSource)
                sb.append(" ")
                sb.append(optionItem.optionOffer.option.name)
                sb.append("\n")
            }

        }
        val addRemove = sb.build()

        builder.append(cheeseSauce)
        builder.append(addRemove)

        sb = spannerFactory.create()
        // dipsSelected may be null, in which case the dips block stays empty.
        selected.dipsSelected?.forEach { optionItem ->
            repeat(optionItem.quantity) {
                sb.append(optionItem.optionOffer.option.name)
                sb.appendIfPresent(formatPrice(optionItem.optionOffer.price))

                sb.append("\n")
            }
        }
        val dips = sb.build()
        builder.append(dips)

        // Trim trailing newlines
        val result = builder.build()
        // Every line ends with a newline, so trailing newlines are stripped to avoid a blank last
        // line.
        return result.trimEnd('\n')
    }

    /**
     * Adds amount times quantity over the added items, then the cheese and sauce amounts; free,
     * removed and dip items are not counted. For example, two of a 1.50 topping plus a 0.50 cheese
     * and no sauce give 3.00 + 0.50 = 3.50, returned as "+ " and the formatted total. A zero total
     * returns "".
     */
    override fun describeSelectionText(selected: ToppingOptionsSelected?): String {
        if (selected == null) return ""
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

        return if (total.compareTo(BigDecimal.ZERO) == 0) {
            ""
        } else {
            "+ ${currencyFormatter.formatPrice(total)}"
        }
    }

    /**
     * Uses displayValue, whereas describeSelectionText sums amount. compareTo ignores scale, so
     * 0.00 also gives an empty string.
     */
    fun formatPrice(price: Price): String {
        return if (price.displayValue.compareTo(BigDecimal.ZERO) == 0) {
            ""
        } else {
            " + ${currencyFormatter.formatPriceOrBlank(price.displayValue)}"
        }
    }

    /**
     * The free-topping prompt, filled with the free additions count, appears only when the option
     * has no defaults, allows at least one free addition, and nothing is yet added, removed or
     * free; a null selection counts as nothing chosen. For example, no defaults, 2 free additions
     * and an empty selection give the free prompt with 2, while any default or one added item
     * gives the add-or-remove prompt.
     */
    override fun describeTopping(
        pizzaOption: PizzaOption.ToppingOption, selected: ToppingOptionsSelected?
    ): CharSequence {
        val defaultOptions = pizzaOption.optionConfig?.defaults
        // A missing config or free count counts as zero free additions.
        val freeAdditions = pizzaOption.optionConfig?.free?.additions ?: 0
        val hasDefaultOptions = defaultOptions?.isNotEmpty() == true
        return if (!hasDefaultOptions && freeAdditions > 0
                && (selected?.added.isNullOrEmpty()
                        && selected?.removed.isNullOrEmpty()
                        && selected?.free.isNullOrEmpty())) {
            stringRes.format(R.string.menu_choose_your_free_topping,
                    pizzaOption.optionConfig?.free?.additions)
        } else {
            stringRes.getString(R.string.menu_add_or_remove_topping)
        }
    }
}
