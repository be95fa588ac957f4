/*
 * Converts pizza options, customise parameters and on-screen list items into
 * ToppingOptionsSelected summaries of removed, added and free toppings and the chosen cheese,
 * sauce and dips. The parameter-based builders resolve each requested id through
 * toToppingOptionItems, which drops any id not found in the offers or defaults it searches. The
 * group builder instead works out counts from each list item's quantity, default quantity and free
 * quantity. The label lookups return the id of the first sauce or cheese that matches an offer. No
 * state is kept between calls, so they can come in any order.
 */
package topping

import app.ui.model.ListItemUi
import com.talnenor.universal.domain.model.OptionOffer
import com.talnenor.universal.domain.model.PizzaOption
import com.talnenor.universal.domain.model.PizzaOption.CheeseOption
import com.talnenor.universal.domain.model.PizzaOption.DipOption
import com.talnenor.universal.domain.model.PizzaOption.SauceOption
import com.talnenor.universal.domain.model.PizzaOption.ToppingOption
import com.talnenor.universal.domain.model.menu.ToppingOptionItem
import com.talnenor.universal.domain.model.menu.ToppingOptionsSelected
import com.talnenor.universal.presentation.fragmentparam.CustomiseToppingItem
import com.talnenor.universal.presentation.fragmentparam.CustomiseToppingParam

class ToppingOptionsMapper2 : ToppingOptionsMapper {
    override fun getSelectedOptions(
        option: PizzaOption?,
        customiseToppingParam: CustomiseToppingParam
    ): ToppingOptionsSelected? {
        // A null option gives null rather than an empty summary, so callers must handle the
        // missing case.
        if (option == null)
            return null

        // Removed ids are looked up among the option's defaults, while added and free ids are
        // looked up among its offers. Dips search offers followed by defaults, so if an id appears
        // in both, the offer is used.
        return ToppingOptionsSelected(
            removed = toToppingOptionItems(option.optionConfig.defaults, customiseToppingParam.removed),
            added = toToppingOptionItems(option.optionOffers, customiseToppingParam.added),
            free = toToppingOptionItems(option.optionOffers, customiseToppingParam.free),
            dipsSelected = toToppingOptionItems(
                option.optionOffers + option.optionConfig.defaults.toList(),
                customiseToppingParam.selectedDips))
    }

    override fun getSelectedOptionsFromList(
        list: List<PizzaOption>,
        param: CustomiseToppingParam
    ): ToppingOptionsSelected {
        // Only the first ToppingOption is used. If there is none, every topping source falls back
        // to an empty list, so removed, added and free come out empty.
        val toppingOption = list.find { it is ToppingOption }

        var freeList = toToppingOptionItems(toppingOption?.optionOffers ?: emptyList(), param.free)
        var removedList = toToppingOptionItems(toppingOption?.optionConfig?.defaults ?: emptyList(), param.removed)
        var addedList = toToppingOptionItems(toppingOption?.optionOffers ?: emptyList(), param.added)

        // The single cheese id is wrapped in a list so the shared lookup can be reused. The result
        // is null when there is no CheeseOption, the id is null, or no offer or default has that
        // id; otherwise it is the first match's offer.
        var cheeseSelected = list.filterIsInstance<CheeseOption>().firstOrNull()?.let { option ->
            toToppingOptionItems(option.cheeseOffers + option.cheeseConfig.defaults.toList(),
                listOfNotNull(param.cheeseSelected)).firstOrNull()
        }?.offer
        // Resolved the same way as the cheese.
        var sauceSelected = list.filterIsInstance<SauceOption>().firstOrNull()?.let { option ->
            toToppingOptionItems(option.sauceOffers + option.sauceConfig.defaults.toList(),
                listOfNotNull(param.sauceSelected)).firstOrNull()
        }?.offer

        // Keeps every matched dip with its quantity, and is null when the list holds no DipOption.
        var dipsSelected = list.filterIsInstance<DipOption>().firstOrNull()?.let { option ->
            toToppingOptionItems(option.dipOffers + option.dipConfig.defaults.toList(),
                param.selectedDips)
        }

        return ToppingOptionsSelected(
            removed = removedList,
            added = addedList,
            free = freeList,
            cheeseSelected = cheeseSelected,
            sauceSelected = sauceSelected,
            dipsSelected = dipsSelected
        )
    }

    // Returns the id of the first sauce that is one of the option's offers.
    override fun getSauceLabel(option: SauceOption?, sauces: List<ListItemUi>): String? {
        // The return inside the lambda exits the whole function, so the first match wins. Sauces
        // are scanned in list order. A null option skips every sauce and the function returns
        // null.
        sauces.filterIsInstance<ListItemUi.SauceUi>().forEach { sauce ->
            option?.sauceOffers?.map { offer -> if (offer.option.id == sauce.id) return sauce.id }
        }
        return null
    }

    // Returns the id of the first cheese that is one of the option's offers.
    override fun getCheeseLabel(option: CheeseOption?, cheese: List<ListItemUi>): String? {
        // Same scan as the sauce lookup, applied to cheese items.
        cheese.filterIsInstance<ListItemUi.CheeseUi>().forEach { item ->
            option?.cheeseOffers?.map { offer -> if (offer.option.id == item.id) return item.id }
        }
        return null
    }

    override fun getSelectedOptionsForGroup(
        option: PizzaOption?,
        toppings: List<ListItemUi>
    ): ToppingOptionsSelected? {
        if (option == null) {
            return null
        }
        // Any non-null option must be a ToppingOption, because the cast throws otherwise.
        val toppingOption = option as ToppingOption

        // Free and added items are resolved against the offers and removed items against the
        // defaults.
        val offerOptions = toppingOption.toppingOffers
        val defaultOptions = toppingOption.toppingConfig.defaults
        // Free items are those with freeQuantity above zero. Removed items are Primary items below
        // their default, counted as default minus quantity; for example, default 2 and quantity 0
        // removes 2. Added items are those above default plus free; for example, default 1, free 1
        // and quantity 4 adds 2. Each such id must exist in its source list, because first throws
        // if it does not.
        return ToppingOptionsSelected(
            free = toppings.filterIsInstance<ListItemUi.ToppingItemUi>().filter { it.freeQuantity > 0 }
                .map { selected ->
                    ToppingOptionItem(offerOptions.first { it.option.id == selected.id },
                        selected.freeQuantity)
                },
            removed = toppings.filterIsInstance<ListItemUi.ToppingItemUi>().filter { selected ->
                selected.toppingType == ListItemUi.ToppingItemUi.ToppingType.Primary && selected.quantity < selected.defaultQuantity
            }.map { selected ->
                ToppingOptionItem(defaultOptions.first { it.option.id == selected.id },
                    selected.defaultQuantity - selected.quantity)
            }, added = toppings.filterIsInstance<ListItemUi.ToppingItemUi>().filter { selected ->
                selected.quantity > selected.defaultQuantity + selected.freeQuantity
            }.map { selected ->
                ToppingOptionItem(offerOptions.first { it.option.id == selected.id },
                    selected.quantity - selected.defaultQuantity - selected.freeQuantity)
            })
    }

    // Pairs each customise item with the offer of the same id; items without a matching offer are dropped.
    fun toToppingOptionItems(
        offers: List<OptionOffer>,
        items: List<CustomiseToppingItem>?
    ): List<ToppingOptionItem> =
        items?.mapNotNull { item ->
            offers.firstOrNull { it.option.id == item.id }?.let { offer ->
                ToppingOptionItem(offer, item.quantity)
            }
        } ?: emptyList()
}
