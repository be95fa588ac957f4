/*
 * A hot deal row with row type 2, where categoryId defaults to null. Any two type-2 rows count as
 * the same item, and their content is compared by data-class equality.
 */
package app.ui.model

data class HotDealRow(
    val id: String,
    val name: String,
    val categoryId: String? = null,
    val img: String,
) : RowItem(2) {
    override fun isSameItem(new: DiffableItem): Boolean {
        return this.type == new.type
    }

    override fun isSameContent(new: DiffableItem): Boolean {
        return this == new
    }
}
