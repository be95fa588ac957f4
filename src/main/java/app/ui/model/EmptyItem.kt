/*
 * Placeholder list item that never matches any other item and uses the largest type value.
 */
package app.ui.model

open class EmptyItem : DiffableItem {

    override fun isSameContent(new: DiffableItem): Boolean = false

    override fun isSameItem(new: DiffableItem): Boolean = false

    final override val type: Int
        get() = Int.MAX_VALUE
}
