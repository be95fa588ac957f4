/*
 * Sealed list rows made of a header row and reward rows, each with a fixed type code. Two rows
 * count as the same item when their types match.
 */
package app.ui.model

import java.math.BigDecimal

sealed class ListItem2(final override val type: Int) : DiffableItem {
    final override fun isSameItem(new: DiffableItem): Boolean = type == new.type
    /**
     * Content equality compares hash codes. For these data classes, the hash codes are derived
     * from their properties.
     */
    final override fun isSameContent(new: DiffableItem): Boolean = new.hashCode() == hashCode()

    data class HeaderItem(val slicesString: CharSequence?, val reward: RewardItem) : ListItem2(1)


    data class RewardItem(
            val redeemableId: String,
            val points: Int,
            val dealId: String,
            val url: String?,
            val title: String,
            val slices: BigDecimal,
            val sliceDisplay: CharSequence,
            val isRedeemable: Boolean
    ) : ListItem2(2)
}
