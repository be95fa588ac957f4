package app.ui.model

/**
 * A row of a nested list (an up-sell row, a reward) rather than of the cart list: they share one
 * view type, are the same item when of the same class and have the same content when equal, unless
 * a row says otherwise.
 */
abstract class BaseItem : DiffableItem {
    override val type: Int
        get() = 0

    override fun isSameItem(other: DiffableItem): Boolean = other.javaClass == javaClass

    override fun isSameContent(other: DiffableItem): Boolean = other == this
}
