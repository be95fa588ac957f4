/*
 * Keeps the chosen sauce and cheese and the ids of the offers picked within them, and builds the
 * topping rows afresh on each read of toppingItems. setSelection sets all four values at once, and
 * the two id setters then change only the ids; nothing is cached, so rows read afterwards reflect
 * the latest calls. Rows come from the factory, and each sauce or cheese row whose id matches an
 * offer takes that offer's id, name, image, price and calories, keeping the row's canChange and
 * calorie display.
 */
package topping

import app.ui.model.ListItemUi
import com.talnenor.universal.domain.model.PizzaOption.CheeseOption
import com.talnenor.universal.domain.model.PizzaOption.SauceOption
import com.talnenor.universal.presentation.fragmentparam.CustomiseToppingParam
import java.math.BigDecimal
import pricing.PriceFormatter

internal class ToppingSelectorImpl(
    val toppingItemFactory: ToppingItemFactory,
    val currencyFormatter: PriceFormatter
) : ToppingSelector {

    var selectedSauce: SauceOption? = null
    var selectedCheese: CheeseOption? = null
    /**
     * Null until setSelection or a setter runs; a null or unmatched id leaves the factory's row as
     * it is.
     */
    private var sauceToppingId: String? = null
    private var cheeseToppingId: String? = null

    override fun setSelection(sauceOption: SauceOption?, cheeseOption: CheeseOption?, param: CustomiseToppingParam?) {
        selectedSauce = sauceOption
        selectedCheese = cheeseOption
        // A null param clears both ids, so later reads keep the factory rows unchanged until the
        // setters run.
        sauceToppingId = param?.sauceSelected?.id
        cheeseToppingId = param?.cheeseSelected?.id
    }

    override val toppingItems: List<ListItemUi>
        get() {
            val modifiers = toppingItemFactory.createSauceToppings(selectedSauce, selectedCheese).toMutableList()
            // A list holding only a header has no rows under it, so an empty list is returned
            // instead of a bare header.
            if (modifiers.size == 1 && modifiers.first() is ListItemUi.HeaderUi) {
                return emptyList<ListItemUi>()
            }

            // Rows are replaced in place by index; the list's size does not change, so the indices
            // stay valid.
            modifiers.forEachIndexed { index, listItemUi ->
                when (listItemUi) {
                    is ListItemUi.CheeseUi -> {
                        // Searches only the selected cheese's offers; the first offer with the id
                        // wins, and no selected cheese gives null.
                        val newCheese = selectedCheese?.optionOffers?.firstOrNull {
                            it.option.id == cheeseToppingId
                        }
                        if (newCheese != null) {
                            // An offer priced 0.00 gets an empty displayPrice, while any other
                            // price gets "+" before the formatter's text.
                            modifiers[index] = ListItemUi.CheeseUi(
                                id = newCheese.option.id,
                                name = newCheese.option.name,
                                img = newCheese.option.image?.url,
                                displayPrice = formatPrice(newCheese.price.amount),
                                canChange = listItemUi.canChange,
                                servingCalories = newCheese.option.servingCalories,
                                caloriesDisplay = listItemUi.caloriesDisplay
                            )
                        }
                    }
                    is ListItemUi.SauceUi -> {
                        val newSauce = selectedSauce?.optionOffers?.firstOrNull {
                            it.option.id == sauceToppingId
                        }
                        if (newSauce != null) {
                            modifiers[index] = ListItemUi.SauceUi(
                                id = newSauce.option.id,
                                name = newSauce.option.name,
                                img = newSauce.option.image?.url,
                                displayPrice = formatPrice(newSauce.price.amount),
                                canChange = listItemUi.canChange,
                                servingCalories = newSauce.option.servingCalories,
                                caloriesDisplay = listItemUi.caloriesDisplay
                            )
                        }
                    }
                    else -> {
                        // do nothing
                    }
                }
            }
            return modifiers
        }

    override fun setSauceToppingId(sauceToppingId: String) {
        this.sauceToppingId = sauceToppingId
    }

    override fun setCheeseToppingId(cheeseToppingId: String) {
        this.cheeseToppingId = cheeseToppingId
    }

    /**
     * Zero-cost offers show no price. The check uses compareTo, which ignores scale, so
     * both 0 and 0.00 give "".
     */
    fun formatPrice(price: BigDecimal) = if (price.compareTo(BigDecimal.ZERO) == 0) "" else "+${currencyFormatter.formatPrice(price)}"
}
