/*
 * Base for list choices compared through DiffableItem. Each subclass fixes a type code
 * (PlainChoice 1, SwitchChoice 2, FlaggedChoice 3) and decides whether the choice is selectable.
 * Because equals is final, every subclass shares one equality rule based only on type, id and
 * subtitle. As a result, changes to title, value, desc or ratio never make two items unequal.
 */
package app.ui.model

abstract class ChoiceItem(
    open val id: String?,
    open val subtitle: String?,
    open val value: String?,
    open val title: CharSequence?,
    open val desc: CharSequence,
    open val ratio: Ratio,
    private val selectable: Boolean,
    final override val type: Int,
) : DiffableItem {

    /**
     * Two choices count as the same row whenever their type codes match, whatever their ids.
     */
    override fun isSameItem(new: DiffableItem): Boolean =
        type == new.type

    /**
     * This relies on the final equals below. For example, two type-1 items with id "a" and equal
     * subtitles are the same content even if their titles differ.
     */
    override fun isSameContent(new: DiffableItem): Boolean =
        this == new

    /**
     * PlainChoice passes false to the base and does not override this method, so a PlainChoice is
     * never selectable.
     */
    open fun isSelectable(): Boolean = selectable

    /**
     * Subclasses cannot override this. Only type, id and subtitle are compared; value, title, desc
     * and ratio are ignored.
     */
    final override fun equals(other: Any?): Boolean {
        if (other !is ChoiceItem) return false

        return type == other.type && id == other.id && subtitle == other.subtitle
    }

    class PlainChoice(
        override val id: String?,
        override val subtitle: String?,
        override val value: String?,
        override val title: CharSequence?,
        override val desc: CharSequence,
        override val ratio: Ratio,
    ) : ChoiceItem(id, subtitle, value, title, desc, ratio, false, 1) {

        /**
         * Any PlainChoice matches any other PlainChoice, because every PlainChoice carries type 1.
         */
        override fun isSameItem(new: DiffableItem): Boolean =
            new is PlainChoice

        override fun isSameContent(new: DiffableItem): Boolean =
            new.hashCode() == hashCode()

    }

    class FlaggedChoice(
        override val id: String?,
        override val subtitle: String?,
        override val value: String?,
        override val title: CharSequence?,
        override val desc: CharSequence,
        override val ratio: Ratio,
        private val selectable: Boolean,
    ) : ChoiceItem(id, subtitle, value, title, desc, ratio, selectable, 3) {

        override fun isSameItem(new: DiffableItem): Boolean =
            new is FlaggedChoice

        override fun isSameContent(new: DiffableItem): Boolean =
            new.hashCode() == hashCode()

        /**
         * Reads this subclass's own copy of selectable, which holds the same value it passed up to
         * the base constructor.
         */
        override fun isSelectable(): Boolean =
            selectable

    }

    class SwitchChoice(
        override val id: String?,
        override val subtitle: String?,
        override val value: String?,
        override val title: CharSequence?,
        override val desc: CharSequence,
        override val ratio: Ratio,
        private val selectable: Boolean,
    ) : ChoiceItem(id, subtitle, value, title, desc, ratio, selectable, 2) {

        override fun isSameItem(new: DiffableItem): Boolean =
            new is SwitchChoice

        override fun isSameContent(new: DiffableItem): Boolean =
            new.hashCode() == hashCode()

        override fun isSelectable(): Boolean =
            selectable

    }

}
