package app.ui.model

interface DiffableItem {

    /**
     * Each MenuItem3 subclass passes its own fixed value.
     */
    val type: Int

    // True when both entries represent the same list item.
    fun isSameItem(other: DiffableItem): Boolean

    // True when the item's displayed content is unchanged.
    fun isSameContent(other: DiffableItem): Boolean
}
