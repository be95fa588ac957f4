/*
 * Defines the closed set of rows a menu list can show, each with a fixed type code passed to the
 * base constructor: header 1, spacer 3, vegetable filter 4, divider 5, rolo 6, loading 7, product
 * 8, group 9, nutrition 10. Each row answers the two DiffableItem checks. Stateless rows match any
 * instance of their kind, keyed rows match on name or id, and rows holding lists or text compare
 * content through hashCode.
 */
package app.ui.model

import com.talnenor.universal.presentation.model.SizeCrustUi

sealed class MenuItem3(override val type: Int) : DiffableItem {

    /**
     * Fallback that never matches anything; every subclass shown overrides both checks.
     */
    override fun isSameItem(other: DiffableItem): Boolean {
        return false
    }

    override fun isSameContent(other: DiffableItem): Boolean {
        return false
    }

    data class MenuItemHeader(val name: String) : MenuItem3(1) {

        /**
         * The name serves as both identity and content, so a renamed header counts as a different
         * item, never as changed content.
         */
        override fun isSameItem(other: DiffableItem): Boolean {
            return when (other) {
                is MenuItemHeader -> name == other.name
                else -> false
            }
        }

        override fun isSameContent(other: DiffableItem): Boolean {
            return when (other) {
                is MenuItemHeader -> name == other.name
                else -> false
            }
        }
    }

    data class MenuItemVegetableFilter(var isVegetable: Boolean = false) : MenuItem3(4) {

        override fun isSameItem(other: DiffableItem): Boolean {
            return other is MenuItemVegetableFilter
        }

        /**
         * The data-class hashCode derives from isVegetable, so toggling the flag reads as changed
         * content. The value is read at call time, so one instance mutated in place still matches
         * itself.
         */
        override fun isSameContent(other: DiffableItem): Boolean {
            return other.hashCode() == hashCode()
        }
    }

    data class MenuItemUi(
            val image: String,
            val title: String,
            val attributes: CharSequence?,
            val tags: List<String>,
            var displayPrice: CharSequence,
            val description: String?,
            var servingCalories: CharSequence?,
            val id: String,
            val isDeal: Boolean,
            val isSingleLayer: Boolean,
            val ratio: Ratio,
            val isShowPrice: Boolean,
            val sizeCrust: SizeCrustUi?,
            val isPizza: Boolean
    ) : MenuItem3(8) {

        override fun isSameItem(other: DiffableItem): Boolean {
            return when (other) {
                is MenuItemUi -> id == other.id
                else -> false
            }
        }

        /**
         * Only the listed fields count, so a change limited to image, tags, isDeal, isSingleLayer,
         * ratio or isPizza leaves content reported unchanged. CharSequence fields compare with
         * their runtime class's equals, which for String means the same characters.
         */
        override fun isSameContent(other: DiffableItem): Boolean {
            return when (other) {
                is MenuItemUi -> {
                    id == other.id &&
                            title == other.title &&
                            description == other.description &&
                            servingCalories == other.servingCalories &&
                            displayPrice == other.displayPrice &&
                            attributes == other.attributes &&
                            isShowPrice == other.isShowPrice &&
                            sizeCrust == other.sizeCrust
                }
                else -> false
            }
        }
    }

    class MenuItemLoading : MenuItem3(7) {

        override fun isSameItem(other: DiffableItem): Boolean {
            return other is MenuItemLoading
        }

        /**
         * MenuItemLoading, like Group, Nutrition and Rolo below, is a plain class without its own
         * hashCode, so this uses the identity hash and in practice matches only the same instance;
         * a rebuilt row normally reads as changed.
         */
        override fun isSameContent(other: DiffableItem): Boolean {
            return other.hashCode() == hashCode()
        }
    }

    class MenuItemGroup(val items: List<ChoiceItem>) : MenuItem3(9) {

        override fun isSameItem(other: DiffableItem): Boolean {
            return other is MenuItemGroup
        }

        override fun isSameContent(other: DiffableItem): Boolean {
            return other.hashCode() == hashCode()
        }
    }

    class MenuItemNutrition(val nutritionInfo: String) : MenuItem3(10) {

        override fun isSameItem(other: DiffableItem): Boolean {
            return other is MenuItemNutrition
        }

        override fun isSameContent(other: DiffableItem): Boolean {
            return other.hashCode() == hashCode()
        }
    }

    class MenuItemRolo(val roloItems: List<ListRow>) : MenuItem3(6) {

        override fun isSameItem(other: DiffableItem): Boolean {
            return other is MenuItemRolo
        }

        override fun isSameContent(other: DiffableItem): Boolean {
            return other.hashCode() == hashCode()
        }
    }

    class MenuItemDivider : MenuItem3(5) {

        override fun isSameItem(other: DiffableItem): Boolean {
            return other is MenuItemDivider
        }

        /**
         * With no state, any two dividers are identical in every respect.
         */
        override fun isSameContent(other: DiffableItem): Boolean {
            return other is MenuItemDivider
        }
    }

    class MenuItemSpacer : MenuItem3(3) {

        override fun isSameItem(other: DiffableItem): Boolean {
            return other is MenuItemSpacer
        }

        override fun isSameContent(other: DiffableItem): Boolean {
            return other is MenuItemSpacer
        }
    }
}
