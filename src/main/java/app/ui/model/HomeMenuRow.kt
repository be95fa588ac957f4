/*
 * A home menu row with row type 1. Any two rows of that type count as the same item, and their
 * content matches only when all four fields are equal.
 */
package app.ui.model

data class HomeMenuRow(
    var id: String,
    var subtype: String?,
    var img: String,
    var name: String
) : RowItem(1) {
    /**
     * Compares only the type, so this is true for any item whose type is 1.
     */
    override fun isSameItem(new: DiffableItem): Boolean {
        return this.type == new.type
    }

    override fun isSameContent(new: DiffableItem): Boolean {
        return this == new
    }
}
