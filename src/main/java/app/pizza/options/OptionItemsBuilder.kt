/*
 * Turns a pizza's sauce, cheese and topping options into flat, ordered lists of list-row models
 * for display. Each list opens with a header row, followed by one row per default offer. Topping
 * lists then add a second section for offers that are not defaults, with an optional
 * free-additions message. The two topping entry points build the same layout; the expanded variant
 * also marks each header as default or extra and passes along the caller's expansion flags. Add
 * and remove flags on rows come from the option config's limits, and every row reads the
 * calories-display setting from the market config store.
 */
package app.pizza.options

import com.talnenor.universal.R
import com.talnenor.universal.domain.model.OptionConfig
import com.talnenor.universal.domain.model.OptionOffer
import com.talnenor.universal.domain.model.PizzaOption
import topping.ToppingItemFactory
import pricing.PriceFormatter
import app.support.StringProvider
import app.store.MarketConfigStore
import app.ui.model.ListItemUi
import app.ui.model.ListItemUi.CheeseUi
import app.ui.model.ListItemUi.HeaderUi
import app.ui.model.ListItemUi.MessageUi
import app.ui.model.ListItemUi.SauceUi
import app.ui.model.ListItemUi.ToppingItemUi
import extensions.booleanOrDefault
import java.math.BigDecimal

class OptionItemsBuilder(
        @JvmField val currencyFormatter: PriceFormatter,
        @JvmField val stringRes: StringProvider,
        @JvmField val marketConfigManager: MarketConfigStore,
) : ToppingItemFactory {

    override fun createSauceToppings(sauce: PizzaOption.SauceOption?, cheese: PizzaOption.CheeseOption?) : List<ListItemUi> {
        // The list is empty only when both options are absent. If either is present, the sauce
        // header is always added, even when that option has no defaults.
        if(sauce == null && cheese == null) {
            return emptyList()
        }

        val sauceToppingList = mutableListOf<ListItemUi>()
        val sauceHeader = stringRes.getString(R.string.menu_topping_sauce)
        sauceToppingList.add(HeaderUi(sauceHeader))

        // Rows follow the config defaults, not all offers. canChange is true only when more than
        // one offer exists; for example, 2 sauce offers make the row changeable and 1 does not.
        val sauceItems = sauce?.let { option ->
            val hasMultipleOption = option.optionOffers.size > 1

            option.optionConfig.defaults.map { optionOffer ->
                val innerOption = optionOffer.option
                // Sauce rows carry no price text, and caloriesDisplay falls back to false when the
                // market config is null.
                SauceUi(
                        id = innerOption.id,
                        name = innerOption.name,
                        img = innerOption.image?.url,
                        displayPrice = "",
                        canChange = hasMultipleOption,
                        servingCalories = innerOption.servingCalories,
                        caloriesDisplay = marketConfigManager.get()?.caloriesDisplay.booleanOrDefault(false)
                )
            }
        }.orEmpty()
        sauceToppingList.addAll(sauceItems)

        // Cheese rows follow the sauce rows under the same sauce header and use the same rules.
        val cheeseItems = cheese?.let { option ->
            val hasMultipleOption = option.optionOffers.size > 1
            option.optionConfig.defaults.map { optionOffer ->
                val innerOption = optionOffer.option
                CheeseUi(
                        id = innerOption.id,
                        name = innerOption.name,
                        img = innerOption.image?.url,
                        displayPrice = "",
                        canChange = hasMultipleOption,
                        servingCalories = innerOption.servingCalories,
                        caloriesDisplay = marketConfigManager.get()?.caloriesDisplay.booleanOrDefault(false)
                )
            }
        }.orEmpty()

        sauceToppingList.addAll(cheeseItems)
        return sauceToppingList
    }

    override fun createDefaultToppings(toppingOption: PizzaOption?): List<ListItemUi> {
        if (toppingOption == null) {
            return emptyList()
        }

        // The topping option must carry a config here; the non-null assertion throws if it does
        // not.
        val config = toppingOption.optionConfig!!
        val offers = toppingOption.optionOffers

        val items = mutableListOf<ListItemUi>()

        // The default section, header included, appears only when the config lists at least one
        // default.
        if (config.defaults.isNotEmpty()) {
            items += HeaderUi(
                    name = stringRes.getString(R.string.menu_topping_default)
            )
            items += buildDefaultToppingItems(config)
        }

        // Extras are the offers whose option id matches no default's id. For example, offers A, B
        // and C with default A give extras B and C.
        val extraOffers = offers.filterNot { offer ->
            config.defaults.any { it.option.id == offer.option.id }
        }
        if (extraOffers.isNotEmpty()) {
            // The extras header reads as extras when a default section precedes it; otherwise it
            // reads as choose-your-toppings.
            items += HeaderUi(
                    name = stringRes.getString(
                            if (config.defaults.isNotEmpty()) {
                                R.string.menu_topping_extras
                            } else {
                                R.string.menu_choose_your_toppings
                            }
                    )
            )

            // The free-additions count must be non-null. The message row is added only for a
            // positive count and shows that count.
            val freeAdditions = config.free.additions!!
            if (freeAdditions > 0) {
                items += MessageUi(
                        message = stringRes.format(
                                R.string.menu_choose_your_free_toppings,
                                freeAdditions
                        )
                )
            }

            items += buildExtraToppingItems(extraOffers, config)
        }

        return items
    }
    /**
     * Headers here also carry isDefault and the caller's expansion flags, which may be null and
     * are passed through unchanged. The rest matches createDefaultToppings step for step.
     */
    override fun createExpandedToppings(toppingOption: PizzaOption?, isDefaultOptionExpanded: Boolean?, isExtraOptionExpanded: Boolean?): List<ListItemUi> {
        if (toppingOption == null) {
            return emptyList()
        }

        val config = toppingOption.optionConfig!!
        val offers = toppingOption.optionOffers

        val items = mutableListOf<ListItemUi>()

        if (config.defaults.isNotEmpty()) {
            items += HeaderUi(
                    name = stringRes.getString(R.string.menu_topping_default),
                    isDefault = true,
                    isExpanded = isDefaultOptionExpanded,
            )
            items += buildDefaultToppingItems(config)
        }

        val extraOffers = offers.filterNot { offer ->
            config.defaults.any { it.option.id == offer.option.id }
        }
        if (extraOffers.isNotEmpty()) {
            items += HeaderUi(
                    name = stringRes.getString(
                            if (config.defaults.isNotEmpty()) {
                                R.string.menu_topping_extras
                            } else {
                                R.string.menu_choose_your_toppings
                            }
                    ),
                    isDefault = false,
                    isExpanded = isExtraOptionExpanded,
            )

            val freeAdditions = config.free.additions!!
            if (freeAdditions > 0) {
                items += MessageUi(
                        message = stringRes.format(
                                R.string.menu_choose_your_free_toppings,
                                freeAdditions
                        )
                )
            }

            items += buildExtraToppingItems(extraOffers, config)
        }

        return items
    }

    fun buildDefaultToppingItems(config: OptionConfig): Collection<ListItemUi> {
        val defaultCount = config.defaults.size
        // Removal requires that the config allows removals and that there are more defaults than
        // the minimum. For example, 3 defaults with min 2 are removable. The count uses the raw
        // defaults list, before duplicates are merged.
        val canRemove = config.maxRemovals > 0 && defaultCount > config.min
        // Adding is allowed while the number of defaults is below the config maximum. The same
        // flag applies to every default row.
        val canAdd = defaultCount < config.max

        // Each default starts with defaultQuantity 1, quantity 0, zero price and empty price text,
        // so merging below can count duplicates.
        val toppingItems = config.defaults.map { offer ->
            ToppingItemUi(
                    id = offer.option.id,
                    toppingType = ToppingItemUi.ToppingType.Default,
                    name = offer.option.name,
                    price = BigDecimal.ZERO,
                    displayPrice = "",
                    defaultQuantity = 1,
                    freeQuantity = 0,
                    quantity = 0,
                    img = offer.option.image?.url,
                    canMinus = canRemove,
                    canPlus = canAdd,
                    servingCalories = offer.option.servingCalories,
                    caloriesDisplay = marketConfigManager.get()?.caloriesDisplay.booleanOrDefault(false)
            )
        }

        // Merge duplicated default toppings into one item with the summed default quantity
        val groupedItemList = toppingItems.groupBy { it.name }.map {
            // The first row in each name group keeps its id and other fields, and only
            // defaultQuantity is summed. For example, two "Onion" defaults become one row with
            // defaultQuantity 2. Rows keep the first-seen order of the defaults list.
            val item = it.value.first()
            return@map item.copy(
                    defaultQuantity = it.value.sumOf { it.defaultQuantity },
            )
        }
        return groupedItemList
    }

    fun buildExtraToppingItems(offers: List<OptionOffer>, config: OptionConfig): Collection<ListItemUi> {
        // The add limit depends on the number of defaults, not on extras, and is shared by every
        // extra row. Extra rows can always be decremented.
        val canAdd = config.defaults.size < config.max

        // Extra rows show the offer's formatted price as text, while their price field stays zero
        // and their quantities start at 0.
        return offers.map { offer ->
            ToppingItemUi(
                    id = offer.option.id,
                    toppingType = ToppingItemUi.ToppingType.Extra,
                    name = offer.option.name,
                    price = BigDecimal.ZERO,
                    displayPrice = currencyFormatter.formatPrice(offer.price.amount),
                    defaultQuantity = 0,
                    freeQuantity = 0,
                    quantity = 0,
                    img = offer.option.image?.url,
                    canMinus = true,
                    canPlus = canAdd,
                    servingCalories = offer.option.servingCalories,
                    caloriesDisplay = marketConfigManager.get()?.caloriesDisplay.booleanOrDefault(false)
            )
        }
    }
}
