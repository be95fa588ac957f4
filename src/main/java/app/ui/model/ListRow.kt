/*
 * Sealed list rows carrying text and a fixed type number: title 1, section header 2, action 3,
 * spacer 4. Equality uses the text's characters plus the type. Each subclass matches items by its
 * own class.
 */
package app.ui.model

sealed class ListRow(
    val text: CharSequence,
    final override val type: Int
) : DiffableItem {

    /**
     * Default identity check: type number only, overridden by every subclass shown.
     */
    override fun isSameItem(new: DiffableItem): Boolean = type == new.type

    override fun isSameContent(new: DiffableItem): Boolean = this == new

    // Rows are equal when their text content and type match
    final override fun equals(other: Any?) = if (other is ListRow) {
        // toString() lets a String and a styled CharSequence with the same characters compare
        // equal. TitleRow("Menu") and SectionHeader("Menu") still differ because 1 ≠ 2.
        text.toString() == other.text.toString() &&
                type == other.type
    } else {
        // Anything that is not a ListRow, including null, is never equal.
        false
    }

    class TitleRow(title: String) : ListRow(title, 1) {
        override fun isSameItem(new: DiffableItem): Boolean = new is TitleRow

        override fun isSameContent(new: DiffableItem): Boolean = new.hashCode() == hashCode()
    }

    /**
     * count and selected play no part in equals, so two ActionRows with the same title are equal
     * even when those values differ.
     */
    class ActionRow(title: String, val count: Int, val selected: Boolean) :
        ListRow(title, 3) {
        override fun isSameItem(new: DiffableItem): Boolean = new is ActionRow

        override fun isSameContent(new: DiffableItem): Boolean = new.hashCode() == hashCode()
    }

    class SectionHeader(title: CharSequence) : ListRow(title, 2) {
        override fun isSameItem(new: DiffableItem): Boolean = new is SectionHeader

        override fun isSameContent(new: DiffableItem): Boolean = new.hashCode() == hashCode()
    }

    /**
     * A single shared instance with empty text and type 4.
     */
    object Spacer : ListRow("", 4) {
        override fun isSameItem(new: DiffableItem): Boolean = new is Spacer

        override fun isSameContent(new: DiffableItem): Boolean = new.hashCode() == hashCode()
    }
}
