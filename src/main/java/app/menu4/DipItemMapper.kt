/*
 * Builds dip selection rows (a header plus one CartRow.DipItem per dip) for a product's variant
 * offers, then rewrites those rows as dips are added or removed. buildDipOptions sets the shared
 * dipLimit field, and addDipSelection, removeDipSelection and isSingleDipMode all read it, so a
 * build must come before the update calls for the limit to match the rows. Each dip row carries a
 * quantity, plus/minus flags and a dipUiType string that the update methods recompute. The update
 * methods return new lists of copied rows and pass any row that is not a DipItem through
 * unchanged.
 */
package app.menu4

import app.caltadex.DipOptionsProvider
import app.store.MarketConfigStore
import app.support.StringProvider
import app.ui.model.CartRow
import com.talnenor.universal.R
import com.talnenor.universal.domain.model.NonPizzaVariantOffer
import com.talnenor.universal.domain.model.PizzaOption
import com.talnenor.universal.domain.model.ProductMenuItem
import com.talnenor.universal.presentation.fragmentparam.CustomiseToppingItem
import java.math.BigDecimal
import pricing.PriceFormatter

/**
 * Transforms submenu (dip) option data from the domain layer into CartRow.DipItem UI rows.
 * Also owns quantity management logic for the dip selection list.
 */
class DipItemMapper(
    private val stringRes: StringProvider,
    private val currencyFormatter: PriceFormatter,
    private val marketConfigManager: MarketConfigStore
) : DipOptionsProvider {

    /**
     * Overwritten for each variant offer that has a dip option, so after a build it holds the
     * count of the last such offer, or 0 when that count is null. At 0, isSingleDipMode reports
     * true, while addDipSelection takes its multiple branch, where any total is at least 0, so the
     * list comes back unchanged.
     */
    var dipLimit: Int = 0

    /**
     * Converts the first [PizzaOption.DipOption] of each of a product's variant offers into
     * [CartRow.DipItem] rows, optionally pre-populated from [selectedDipList].
     */
    override fun buildDipOptions(
        item: ProductMenuItem?,
        selectedDipList: List<CustomiseToppingItem>?
    ): List<CartRow> {
        // A null product yields no rows at all, not even a header.
        if (item == null) return emptyList()

        val menuOptions = item.variantOffers?.filterIsInstance<NonPizzaVariantOffer>()
        // Offers that are not NonPizzaVariantOffer are dropped here, so a product with only other
        // offer types also yields an empty list.
        if (menuOptions.isNullOrEmpty()) return emptyList()

        val result = mutableListOf<CartRow>()

        for (menuOption in menuOptions) {
            val dipOptions = menuOption.nonPizzaSubMenu?.options
                ?.filterIsInstance<PizzaOption.DipOption>()
            // Offers without a DipOption add neither a header nor rows.
            if (dipOptions.isNullOrEmpty()) continue

            // Only the first dip option of each variant offer is shown
            val optionList = dipOptions[0]
            // This is set before the header and rows are built because the isPlus flags below
            // compare against it.
            dipLimit = optionList.optionConfig.count ?: 0

            // Only a count of exactly 1 uses the single-choice text. Any other count, including 0
            // or null, goes into the formatted "up to" text.
            val headerText = if (optionList.optionConfig.count == 1) {
                stringRes.getString(R.string.menu_choose_dip)
            } else {
                stringRes.format(R.string.text_choose_up_to_dip, optionList.optionConfig.count)
            }
            result.add(CartRow.Header(headerText))

            val rawDips = optionList.optionOffers
            val dipsUI: List<CartRow.DipItem> = if (!rawDips.isNullOrEmpty()) {
                optionList.optionConfig.let { config ->
                    val mutableDips = mutableListOf<CartRow.DipItem>()
                    // Only an option config of type "dip" produces rows. Other types still leave
                    // the header that was already added.
                    if (config.type == "dip") {
                        val isSingle = optionList.optionConfig.count == 1

                        // selectedQuantity counts the selected entries whose id matches, not their
                        // quantity fields. For example, one entry for dip A with quantity 2 gives
                        // A a selectedQuantity of 1.
                        mutableDips.addAll(rawDips.map { currentOptionOffer ->
                            val selectedQuantity =
                                selectedDipList
                                    ?.filter { it.id == currentOptionOffer.option.id }
                                    ?.size ?: 0

                            // This sums the quantity fields of every selected entry. It is the
                            // same for every row, so the entry for A with quantity 2 gives a total
                            // of 2, and a limit of 2 then turns isPlus off on all rows.
                            var totalSelectedDip = 0
                            selectedDipList?.forEach { totalSelectedDip += it.quantity }

                            val option = currentOptionOffer.option
                            CartRow.DipItem(
                                id = option.id,
                                name = option.name,
                                desc = null,
                                image = option.image,
                                price = if (currentOptionOffer.price.amount > BigDecimal.ZERO) {
                                    // A price of zero or less gives null, so free dips show no
                                    // price.
                                    currencyFormatter.formatPrice(currentOptionOffer.price.amount)
                                } else null,
                                quantity = selectedQuantity,
                                isPlus = totalSelectedDip < dipLimit,
                                isMinus = selectedQuantity > 0,
                                dipUiType = if (isSingle) {
                                    // In single mode with a selection list, the row whose id is in
                                    // the list becomes "single" and every other row becomes
                                    // "single_disable". A non-null empty list therefore disables
                                    // every row.
                                    if (selectedDipList != null) {
                                        selectedDipList.find { it.id == currentOptionOffer.option.id }
                                            ?.let { selectedItem ->
                                                if (currentOptionOffer.option.id == selectedItem.id) "single"
                                                else "single_disable"
                                            } ?: "single_disable"
                                    } else if (currentOptionOffer.option.id == rawDips[0].option.id) "single"
                                    else "single_disable"
                                } else {
                                    // In multiple mode, a row found in the selection list becomes
                                    // "multiple". A row not in the list, or any row when there is
                                    // no list, becomes "default_multiple".
                                    selectedDipList?.find { it.id == currentOptionOffer.option.id }
                                        ?.let { selectedItem ->
                                            if (currentOptionOffer.option.id == selectedItem.id) {
                                                if (selectedQuantity == 0) "default_multiple" else "multiple"
                                            } else {
                                                if (totalSelectedDip == dipLimit) "multiple_disable" else "default_multiple"
                                            }
                                        } ?: "default_multiple"
                                },
                                servingCalories = currentOptionOffer.option.servingCalories,
                                caloriesDisplay = marketConfigManager.get()?.caloriesDisplay ?: false
                            )
                        })
                    }
                    mutableDips
                }
            } else emptyList()

            result += dipsUI
        }
        return result
    }

    /**
     * Decreases the quantity of the given dip by one. Updates plus/minus state for all dip items.
     */
    override fun removeDipSelection(
        dipUI: CartRow.DipItem,
        dips: List<CartRow>
    ): List<CartRow> {
        // An empty input returns a new empty list, not the same instance.
        if (dips.isEmpty()) return emptyList()

        // The total is taken from the incoming rows before the decrement, and the next line
        // subtracts one from it.
        val allSelectedDipCount = sumDipQuantities(dips)

        // Removing a dip that is already at zero returns the input list as is.
        if (dipUI.quantity <= 0) return dips

        val allSelectedDipCountAfterUpdate = allSelectedDipCount - 1

        return dips.map { row ->
            if (row !is CartRow.DipItem) return@map row
            row.itemId.let { id ->
                if (id == dipUI.itemId) {
                    // The new quantity comes from the tapped dipUI rather than from the row in the
                    // list. Example: with limit 3, A at 2 and B at 1, the total of 3 drops to 2, A
                    // becomes 1 with "multiple", and isPlus turns on for all rows.
                    val newQuantity = dipUI.quantity - 1
                    row.copy(
                        isPlus = allSelectedDipCountAfterUpdate < dipLimit,
                        isMinus = newQuantity > 0,
                        quantity = newQuantity,
                        dipUiType = if (newQuantity == 0) "default_multiple" else "multiple"
                    )
                } else {
                    // Because removing one dip frees a slot, any "multiple_disable" row goes back
                    // to "default_multiple". Quantities and the other states are kept.
                    row.copy(
                        isPlus = allSelectedDipCountAfterUpdate < dipLimit,
                        isMinus = row.quantity > 0,
                        quantity = row.quantity,
                        dipUiType =
                            if (row.dipUiType == "multiple_disable") "default_multiple"
                            else row.dipUiType
                    )
                }
            }
        }
    }

    /**
     * Selects the given dip (single mode) or increases its quantity by one. Updates plus/minus state.
     */
    override fun addDipSelection(
        dipUI: CartRow.DipItem,
        dips: List<CartRow>
    ): List<CartRow> {
        if (dips.isEmpty()) return emptyList()

        // With a limit of exactly 1, only the radio-like state changes: the tapped row becomes
        // "single" and the rest "single_disable". Quantities and the plus/minus flags are left
        // alone.
        return if (dipLimit == 1) {
            dips.map { row ->
                if (row !is CartRow.DipItem) return@map row
                row.copy(
                    dipUiType = if (row.itemId == dipUI.itemId) "single" else "single_disable"
                )
            }
        } else {
            val totalDips = sumDipQuantities(dips)
            // Once the total has reached the limit, an add is ignored and the same list is
            // returned.
            if (totalDips >= dipLimit) {
                dips
            } else {
                // Example with limit 3 and a total of 2: the count after the add is 3. The tapped
                // row gains one and turns off isPlus. Other rows still in "default_multiple"
                // become "multiple_disable", while rows already in "multiple" keep their state.
                val currentDipCountAfterUpdate = totalDips + 1
                dips.map { row ->
                    if (row !is CartRow.DipItem) return@map row
                    if (row.itemId == dipUI.itemId) {
                        row.copy(
                            isPlus = currentDipCountAfterUpdate < dipLimit,
                            isMinus = true,
                            quantity = dipUI.quantity + 1,
                            dipUiType = "multiple"
                        )
                    } else {
                        val disable =
                            currentDipCountAfterUpdate >= dipLimit &&
                                    row.dipUiType == "default_multiple"
                        row.copy(
                            isPlus = currentDipCountAfterUpdate < dipLimit,
                            dipUiType = if (disable) "multiple_disable" else row.dipUiType
                        )
                    }
                }
            }
        }
    }

    /**
     * Sum of quantities across all [CartRow.DipItem] rows in the given list.
     */
    fun sumDipQuantities(dips: List<CartRow>): Int =
        dips.sumOf { (it as? CartRow.DipItem)?.quantity ?: 0 }

    /** Whether the dip section is configured for single mode (limit <= 1). */
    override fun isSingleDipMode(): Boolean = dipLimit <= 1
}
