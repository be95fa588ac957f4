/*
 * Keeps per-topping unit counts, unit prices and free-allowance counters for one pizza option and
 * turns them into priced ToppingItemUi rows. updateTopping must run first: it clears every map,
 * loads the limits from the option config, and seeds counts from defaults and offers. Each add or
 * remove edits the counts, and then rebalance moves at most one unit between paid and free counts.
 * buildItems then copies every topping row with its price, quantity and plus/minus flags. The
 * layout state picked in updateTopping decides which factory method supplies those rows.
 */
package topping

import androidx.collection.ArrayMap
import com.talnenor.universal.domain.model.PizzaOption
import com.talnenor.universal.domain.model.menu.ToppingOptionsSelected
import extensions.orDefault
import extensions.orZero
import logging.Logger
import pricing.PriceFormatter
import app.ui.model.ListItemUi
import app.ui.model.ListItemUi.ToppingItemUi
import java.math.BigDecimal

class ToppingPresenter(
    private val toppingItemFactory: ToppingItemFactory,
    private val currencyFormatter: PriceFormatter
) : ToppingListMapper {

    /**
     * Stays null until updateTopping runs, and is passed to the factory as is.
     */
    private var option: PizzaOption? = null
    /**
     * These limits are read by updateTopping, and any missing value becomes 0, so with max 0
     * canAddTopping never allows an addition.
     */
    private var maxToppings: Int = 0
    private var minToppings: Int = 0
    private var repeats: Int = 0
    private var maxDefaultRemovals: Int = 0
    private var freeAdditions: Int = 0
    private var freeSwaps: Int = 0

    /**
     * Selected (paid) units per topping id: one per default entry at start, and 0 for offer-only
     * ids.
     */
    private val toppingCounts = ArrayMap<String, Int>()
    private val toppingPrices = ArrayMap<String, BigDecimal>()
    /**
     * Units that rebalance moved out of toppingCounts while free mode held; buildItems does not
     * price them.
     */
    private val freeUnits = ArrayMap<String, Int>()
    /**
     * For type-one toppings, counts removals below the default quantity; adding one back lowers it
     * again, and its sum is totalFreeUsed.
     */
    private val freeCounts = ArrayMap<String, Int>()
    private var state : ToppingState = ToppingState.DefaultState

    override fun updateTopping(option: PizzaOption?, state: String) {
        this.option = option
        toppingCounts.clear()
        toppingPrices.clear()
        freeUnits.clear()
        freeCounts.clear()
        val config = this.option?.optionConfig
        maxToppings = config?.max.orDefault(0)
        minToppings = config?.min.orDefault(0)
        repeats = config?.repeats.orDefault(0)
        maxDefaultRemovals = config?.maxRemovals.orDefault(0)
        freeAdditions = config?.free?.additions.orDefault(0)
        freeSwaps = config?.free?.swaps.orDefault(0)
        if (Logger.level() > 0) {
            Logger.log("max: $maxToppings - min: $minToppings - repeats: $repeats - maxDefaultToppingRemovals: $maxDefaultRemovals - freeAddition: $freeAdditions - freeSwaps: $freeSwaps")
        }
        // Each default entry adds one unit, so an id listed twice starts at 2.
        this.option?.optionConfig?.defaults?.forEach {
            val id = it.option.id
            val currentCount = toppingCounts[id].orDefault(0)
            toppingCounts[id] = currentCount + 1
            toppingPrices[id] = it.price.amount
        }
        // Existing default counts are kept, and missing offer ids are added at 0; the offer price
        // overwrites the default price.
        this.option?.optionOffers?.forEach {
            if (toppingCounts[it.option.id] == null) {
                toppingCounts[it.option.id] = 0
            }
            toppingPrices[it.option.id] = it.price.amount
        }
        // Each known string sets both flags to true or both to false, and any other string falls
        // back to DefaultState.
        this.state = when (state) {
            "v2_vertical_scroll_expanded" -> {
                ToppingState.ExpandableState(true, true)
            }
            "v3_vertical_scroll_collapsed" -> {
                ToppingState.ExpandableState(false, false)
            }
            else -> {
                ToppingState.DefaultState
            }
        }
    }

    override fun toToppingList(selected: ToppingOptionsSelected?): List<ListItemUi> {
        if (selected == null) return buildItems()

        // These rows serve only to find a topping row by id, and selections whose id has no row
        // are skipped.
        val items = createToppingItems()

        // Removals are replayed before additions, so the credits they record in freeCounts can
        // turn the later additions free; counts build on the current state and are not reset.
        selected.removed.forEach { cartOption ->
            val toppingItemUi = items.filterIsInstance<ToppingItemUi>().find { it.id == cartOption.optionOffer.option.id }
            toppingItemUi?.let { topping ->
                repeat(cartOption.quantity) {
                    removeTopping(topping)
                }
            }
        }

        selected.free.forEach { cartOption ->
            val toppingItemUi = items.filterIsInstance<ToppingItemUi>().find { it.id == cartOption.optionOffer.option.id }
            toppingItemUi?.let { topping ->
                repeat(cartOption.quantity) {
                    addTopping(topping)
                }
            }
        }

        selected.added.forEach { cartOption ->
            val toppingItemUi = items.filterIsInstance<ToppingItemUi>().find { it.id == cartOption.optionOffer.option.id }
            toppingItemUi?.let { topping ->
                repeat(cartOption.quantity) {
                    addTopping(topping)
                }
            }
        }

        return buildItems()
    }

    override fun toToppingListForRemove(topping: ToppingItemUi): List<ListItemUi> {
        removeTopping(topping)
        return buildItems()
    }

    override fun toToppingListForAdd(topping: ToppingItemUi): List<ListItemUi> {
        addTopping(topping)
        return buildItems()
    }

    override fun toToppingListForState(vertical: Boolean, collapsed: Boolean): List<ListItemUi> {
        (state as? ToppingState.ExpandableState)?.let {
            if (vertical){
                it.vertical = collapsed
            } else {
                it.expanded = collapsed
            }
        }
        return buildItems()
    }

    private fun buildItems(): List<ListItemUi> {
        val items = createToppingItems()
        // Rows are replaced by index with copies, because the factory's rows are not mutated.
        items.indices.forEach { index ->
            val topping = items[index]
            if (topping is ToppingItemUi) {
                val added = toppingCounts[topping.id].orDefault(0)
                // Displayed quantity counts both paid units and the units held in freeUnits.
                val totalCount = added + freeUnits[topping.id].orDefault(0)
                val free = freeUnits[topping.id].orDefault(0)
                // isFreeMode is global, so while it holds, every row shows a zero price.
                val price = if (isFreeMode()) {
                    BigDecimal.ZERO
                } else {
                    val unitPrice = toppingPrices[topping.id].orZero()
                    // Type-one toppings are charged only for units above their default quantity.
                    if (topping.toppingType == ToppingItemUi.ToppingType.ToppingTypeOne) {
                        unitPrice * BigDecimal.valueOf((added - topping.defaultQuantity).coerceAtLeast(0).toLong())
                    } else {
                        // Example with a unit price of 1.50: no units gives 1.50, shown as the
                        // cost of adding one; one free unit and no paid units gives 0; two paid
                        // units give 3.00.
                        unitPrice * BigDecimal.valueOf(added.coerceAtLeast(if (totalCount == 0) 1 else 0).toLong())
                    }
                }
                // compareTo is used here because equals would treat 0.00 and 0 as different.
                val displayPrice = if (price.compareTo(BigDecimal.ZERO) == 0) {
                    ""
                } else {
                    currencyFormatter.formatPrice(price)
                }
                items[index] = topping.copy(
                    price = price,
                    displayPrice = displayPrice,
                    defaultQuantity = topping.defaultQuantity,
                    freeQuantity = free,
                    quantity = totalCount,
                    canMinus = canAddQuantity(topping, totalCount),
                    canPlus = canAddTopping(topping)
                )
            }
        }
        return items
    }

    private fun canAddQuantity(topping: ToppingItemUi, count: Int): Boolean {
        // Example: with default quantity 1, maxDefaultRemovals 1 and one removal already recorded,
        // a count of 1 cannot go lower.
        if (count == 0) return false
        if ((topping.toppingType == ToppingItemUi.ToppingType.ToppingTypeOne) &&
            totalFreeUsed() >= maxDefaultRemovals && count <= topping.defaultQuantity
        ) return false

        return totalSelected() > minToppings
    }

    private fun canAddTopping(topping: ToppingItemUi): Boolean {
        val defaultCount = freeUnits[topping.id].orDefault(0)
        val selectedCount = toppingCounts[topping.id].orDefault(0)
        // repeats caps the units of one topping, paid plus free, while maxToppings caps the total
        // across all toppings.
        return (totalSelected() < maxToppings) && ((defaultCount + selectedCount) < repeats)
    }

    // Shifts one unit between toppingCounts and freeUnits so the free allowance stays consistent.
    private fun rebalance(changedTopping: ToppingItemUi?) {
        if (isFreeMode()) {
            // The changed topping is preferred, but only if it has more paid units than it appears
            // in the defaults; with null, the first such entry in map order is taken, and if none
            // exists nothing moves.
            val toppingId = if (exceedsOfferCount(changedTopping?.id)) {
                changedTopping?.id
            } else {
                toppingCounts.entries.find { it.value > 0 && exceedsOfferCount(it.key) }?.key
            } ?: return
            freeUnits[toppingId] = freeUnits[toppingId].orDefault(0) + 1
            toppingCounts[toppingId] = toppingCounts[toppingId].orDefault(0) - 1
        } else {
            // Example with additions 0 and swaps 1: one default removed and one free unit added;
            // re-adding the default drops freeCounts to 0, and 0 < 1 - 0 returns the free unit to
            // paid.
            if (totalFreeUnits() > (freeAdditions + freeSwaps) || totalFreeUsed() < (totalFreeUnits() - freeAdditions)) {
                val toppingId = freeUnits.entries.find { it.value > 0 }?.key ?: return
                freeUnits[toppingId] = freeUnits[toppingId].orDefault(0) - 1
                toppingCounts[toppingId] = toppingCounts[toppingId].orDefault(0) + 1
            }
        }
    }

    private fun removeTopping(topping: ToppingItemUi) {
        // Free units are removed before paid ones, but only while the total stays above the
        // minimum.
        val removedCount = freeUnits[topping.id].orDefault(0)
        val canRemove = removedCount != 0 && totalSelected() > minToppings
        if (canRemove) {
            freeUnits[topping.id] = removedCount - 1
        } else {
            val currentCount = toppingCounts[topping.id].orDefault(0)
            // This checks the paid count alone, so a topping with no paid units left is not
            // changed.
            if (!canAddQuantity(topping, currentCount)) return
            toppingCounts[topping.id] = currentCount - 1
            if (topping.toppingType == ToppingItemUi.ToppingType.ToppingTypeOne && toppingCounts[topping.id]
                    .orDefault(0) < topping.defaultQuantity
            ) {
                freeCounts[topping.id] = freeCounts[topping.id].orDefault(0) + 1
            }
        }
        // Passing null lets the free-mode branch pick any topping above its default count.
        rebalance(null)
    }


    private fun addTopping(topping: ToppingItemUi) {
        // The call is silently ignored when the total or per-topping limit is reached.
        if (!canAddTopping(topping)) return
        toppingCounts[topping.id] = toppingCounts[topping.id].orDefault(0) + 1
        if (topping.toppingType == ToppingItemUi.ToppingType.ToppingTypeOne && toppingCounts[topping.id]
                .orDefault(0) <= topping.defaultQuantity
        ) {
            // Bringing a default back up to its quantity gives back one removal credit.
            freeCounts[topping.id] = freeCounts[topping.id].orDefault(0) - 1
        }
        rebalance(topping)
    }


    private fun isFreeMode(): Boolean {
        // Example with additions 1 and swaps 1: no free units means free mode; after one free unit
        // it needs a default removed first (used 1 > 1 - 1).
        return (totalFreeUnits() < freeAdditions) ||
                (totalFreeUnits() < (freeAdditions + freeSwaps) && totalFreeUsed() > (totalFreeUnits() - freeAdditions))
    }

    private fun exceedsOfferCount(toppingId: String?): Boolean {
        if (toppingId == null) return false
        // The allowed count is how many times this id appears among the defaults.
        val allowed = option?.optionConfig?.defaults?.count { it.option.id == toppingId }.orDefault(0)
        return toppingCounts[toppingId].orDefault(0) > allowed
    }

    private fun createToppingItems(): MutableList<ListItemUi> {
        // A fresh mutable list comes back on each call, so buildItems can replace entries freely.
        return when (val s = state) {
            is ToppingState.ExpandableState -> toppingItemFactory.createExpandedToppings(option, s.vertical, s.expanded).toMutableList()
            else -> toppingItemFactory.createDefaultToppings(option).toMutableList()
        }
    }

    /**
     * Counts paid and free units across every topping, which is what the min and max limits are
     * checked against.
     */
    private fun totalSelected(): Int =
        freeUnits.values.sum() + toppingCounts.values.sum()

    private fun totalFreeUnits(): Int =
        freeUnits.values.sum()

    private fun totalFreeUsed(): Int =
        freeCounts.values.sum()
}
