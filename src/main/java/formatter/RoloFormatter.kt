package formatter

import app.ui.model.ListRow
import com.talnenor.universal.domain.model.InvalidCartItem
import com.talnenor.universal.domain.model.orderhistory.Deal

/**
 * Builds the texts and rows of the "order again" (last order) section of home.
 */
interface RoloFormatter {
    /**
     * The message listing the items of the last order that can't be added again, or null when
     * there are none.
     */
    fun formatInvalidItems(invalidItems: List<InvalidCartItem>): String?

    /**
     * The rows of the last order's deals, all of them or only the first ones.
     */
    fun buildHistoryRows(historyDeals: List<Deal>, isShowingAll: Boolean): List<ListRow>
}
