/*
 * Defines the sealed set of side-menu entries for a diffing list, each with a fixed type number: 1
 * for the placeholder, 2 for blank, 3 for every titled link, 4 for rewards and 5 for the app
 * version. Items count as the same item by type alone, so all TitledItem subclasses match each
 * other.
 */
package app.ui.model

sealed class MenuItem2(@ItemType final override val type: Int): DiffableItem {
    final override fun isSameItem(new: DiffableItem): Boolean {
        return this.type == new.type
    }

    /**
     * The objects use identity hash codes, and the data classes hash their fields, so for example
     * two MyProfile entries with equal titles match.
     */
    override fun isSameContent(new: DiffableItem): Boolean {
        return this.hashCode() == new.hashCode()
    }

    object PlaceholderItem : MenuItem2(1)
    object BlankItem : MenuItem2(2)
    data class HutRewards(val slicesString: CharSequence? = null) : MenuItem2(4) {
        override fun isSameContent(new: DiffableItem): Boolean {
            // Compared by text so that differently styled sequences with equal text count as the same content
            if (new !is HutRewards) return false
            else return this.slicesString.toString() == new.slicesString.toString()
        }
    }

    /**
     * Open and not a data class, so each data subclass gets its equals and hashCode from its own
     * fields.
     */
    open class TitledItem(open val title: String) : MenuItem2(type = 3)
    data class MyProfile(override val title: String) : TitledItem(title)
    data class ElveTo(override val title: String) : TitledItem(title)
    data class Faqs(override val title: String, val url: String) : TitledItem(title)
    data class CustomerFeedback(override val title: String, val url: String) : TitledItem(title)
    data class Nutrition(override val title: String, val url: String) : TitledItem(title)
    data class RateUs(override val title: String, val url: String) : TitledItem(title)
    data class AppVersion(val version: String) : MenuItem2(5)
    data class Privacy(override val title: String, val url: String) : TitledItem(title)
    data class TermAndCondition(override val title: String, val url: String) : TitledItem(title)
    data class TrackerOrder(override val title: String) : TitledItem(title)
}
