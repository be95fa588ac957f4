/*
 * Turns cart and order-history data into display output: one text block listing invalid cart
 * items, and the list of rows for the order-history card. buildHistoryRows flattens deals into
 * items and drops promo entries. It merges duplicates by id into counted headers. It shows at most
 * three of them unless the caller asks for all, and adds a toggle row when more exist.
 */
package rolo

import app.support.StringProvider
import app.ui.model.ListRow
import com.talnenor.universal.R
import com.talnenor.universal.domain.model.InvalidCartItem
import com.talnenor.universal.domain.model.orderhistory.Deal
import com.talnenor.universal.domain.model.orderhistory.HistoryContentItem
import formatter.RoloFormatter

class RoloMapper(private val res: StringProvider) : RoloFormatter {

    /**
     * Returns null for an empty list. Otherwise it writes a header line, then "1x name" and
     * "(message)" on separate lines for each item, with no line break after the last item; items A
     * and B give header, "1x A", "(a)", "1x B", "(b)".
     */
    override fun formatInvalidItems(invalidItems: List<InvalidCartItem>): String? {
        return when{
            invalidItems.isEmpty() -> null
            else -> {
                buildString {
                    append(res.getString(R.string.text_rolo_invalid_items_header_list))
                    appendLine()
                    invalidItems.forEachIndexed { index, item ->
                        val isLast = index == invalidItems.size - 1
                        append("1x ")
                        append(item.name)
                        appendLine()
                        append("(${item.message})")
                        if (!isLast) {
                            appendLine()
                        }
                    }
                }
            }
        }

    }

    override fun buildHistoryRows(
        historyDeals: List<Deal>,
        isShowingAll: Boolean
    ): List<ListRow> {
        // Rows come out in a fixed order: title, one header per visible item, the view more or
        // less row only when there are over three distinct items, then a spacer.
        val result = mutableListOf<ListRow>()
        val title = res.getString(R.string.text_rolo_title)
        result.add(ListRow.TitleRow(title))

        val allItems = mutableListOf<HistoryContentItem>()
        // "ND" deals contribute their contained items; any other deal is listed as a whole
        val unusedActions = historyDeals.map { deal ->
            if (deal.id == "ND") {
                when (val items = deal.pizzas) {
                    null -> false
                    else -> allItems.addAll(items)
                }
                when (val items = deal.desserts) {
                    null -> false
                    else -> allItems.addAll(items)
                }
                when (val items = deal.drinks) {
                    null -> false
                    else -> allItems.addAll(items)
                }
                when (val items = deal.sides) {
                    null -> false
                    else -> allItems.addAll(items)
                }
                when (val items = deal.dips) {
                    null -> null
                    else -> allItems.addAll(items)
                }
            } else {
                allItems.add(deal)
            }
        }

        val nonPromoItems = allItems.filter { it.type != "promo" }
        // distinctBy keeps the first occurrence of each id, so header order follows deal order.
        val uniqueItems = nonPromoItems.distinctBy { it.id }
        val needToHideSome = uniqueItems.size > 3

        // Example: ids A, A, B, C, D give four unique items, so with isShowingAll false only A, B
        // and C are shown; the toggle row still appears whenever more than three exist.
        val visibleItems = if (needToHideSome && !isShowingAll) uniqueItems.take(3) else uniqueItems

        val headers = visibleItems.map { item ->
            val count = nonPromoItems.count { it.id == item.id }
            val str = StringBuilder()
            str.append(count)
            str.append(" x ")
            str.append(buildString {
                item.size?.let { append("$it ") }
                item.name?.let { append(it) }
                item.crust?.let { append(" - $it") }
            })
            ListRow.SectionHeader(str.toString())
        }
        result += headers

        if (needToHideSome) {
            // When all items are showing, the row offers to collapse with an up arrow and true;
            // otherwise it offers to expand with a down arrow and false.
            val (label, icon, isShowingLess) = when (isShowingAll) {
                true -> Triple(res.getString(R.string.text_view_less), R.drawable.ic_up_arrow, true)
                false -> Triple(res.getString(R.string.text_view_more), R.drawable.ic_down_arrow, false)
            }
            result.add(ListRow.ActionRow(label, icon, isShowingLess))
        }

        result.add(ListRow.Spacer)

        return result
    }
}
