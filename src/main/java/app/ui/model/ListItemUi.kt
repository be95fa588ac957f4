/*
 * Defines the rows of a topping list and the checks a diffing list uses to match rows, with each
 * kind tagged by a fixed type number from 1 to 5. The base checks answer false, and each variant
 * here overrides both: items match by type number, and content matches by hash code.
 */
package app.ui.model

import java.math.BigDecimal

sealed class ListItemUi(final override val type: Int) : DiffableItem {

    override fun isSameItem(other: DiffableItem): Boolean {
        return false
    }

    override fun isSameContent(other: DiffableItem): Boolean {
        return false
    }

    data class HeaderUi(
        var name: String,
        var isDefault: Boolean,
        var isExpanded: Boolean?,
    ) : ListItemUi(1) {
        /**
         * A header built from a name alone is default and has a null isExpanded.
         */
        constructor(name: String) : this(name, true, null)

        /** Whether the toppings under this header are shown; null shows them. */
        var showToppings: Boolean? = null

        /**
         * Items match by kind alone, so any two headers count as the same item, as does any item
         * whose type is 1.
         */
        override fun isSameItem(other: DiffableItem): Boolean {
            return type == other.type
        }

        /**
         * A data class hash covers only primary-constructor properties, and showToppings is
         * outside them, so changing it alone leaves this result unchanged.
         */
        override fun isSameContent(other: DiffableItem): Boolean {
            return hashCode() == other.hashCode()
        }
    }

    data class ToppingItemUi(
        val id: String,
        val toppingType: ToppingType,
        val name: String,
        val price: BigDecimal,
        val displayPrice: String,
        val defaultQuantity: Int,
        val freeQuantity: Int,
        val quantity: Int,
        val img: String?,
        val canMinus: Boolean,
        val canPlus: Boolean,
        val servingCalories: String?,
        val caloriesDisplay: Boolean,
    ) : ListItemUi(2) {

        /**
         * Ids are not compared, so toppings with different ids still match because both have type
         * 2.
         */
        override fun isSameItem(other: DiffableItem): Boolean {
            return type == other.type
        }

        /**
         * The hash covers quantity, canMinus and canPlus, so changing the quantity reports changed
         * content.
         */
        override fun isSameContent(other: DiffableItem): Boolean {
            return hashCode() == other.hashCode()
        }

        sealed class ToppingType {
            object Primary : ToppingType()

            object Secondary : ToppingType()

            /** The names the topping screens give the two kinds: default toppings and extras. */
            companion object {
                /**
                 * ToppingTypeOne and Default both resolve to the single Primary object, so an
                 * identity check against Primary succeeds for either.
                 */
                val ToppingTypeOne: ToppingType get() = Primary
                val Default: ToppingType get() = Primary
                val Extra: ToppingType get() = Secondary
            }
        }
    }

    data class SauceUi(
        val id: String,
        val name: String,
        val img: String?,
        val displayPrice: String,
        val canChange: Boolean,
        val servingCalories: String?,
        val caloriesDisplay: Boolean,
    ) : ListItemUi(3) {

        override fun isSameItem(other: DiffableItem): Boolean {
            return type == other.type
        }

        override fun isSameContent(other: DiffableItem): Boolean {
            return hashCode() == other.hashCode()
        }
    }

    data class CheeseUi(
        val id: String,
        val name: String,
        val img: String?,
        val displayPrice: String,
        val canChange: Boolean,
        val servingCalories: String?,
        val caloriesDisplay: Boolean,
    ) : ListItemUi(4) {

        override fun isSameItem(other: DiffableItem): Boolean {
            return type == other.type
        }

        override fun isSameContent(other: DiffableItem): Boolean {
            return hashCode() == other.hashCode()
        }
    }

    data class MessageUi(
        var message: String,
    ) : ListItemUi(5) {

        override fun isSameItem(other: DiffableItem): Boolean {
            return type == other.type
        }

        override fun isSameContent(other: DiffableItem): Boolean {
            return hashCode() == other.hashCode()
        }
    }

}
