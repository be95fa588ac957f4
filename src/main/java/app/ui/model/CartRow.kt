/*
 * Cart list rows for diffing. The base row never reports a match. Dip item and header rows match
 * on type number alone and compare content by hashCode.
 */
package app.ui.model

import com.talnenor.universal.domain.model.Image

/**
 * type is fixed by each subclass: Header passes 1 and DipItem passes 2.
 */
abstract class CartRow(final override val type: Int) : DiffableItem {
    override fun isSameItem(new: DiffableItem): Boolean = false

    override fun isSameContent(new: DiffableItem): Boolean = false

    /**
     * As a data class, its hashCode covers all eleven values, so a change in quantity or price
     * shows as changed content.
     */
    data class DipItem(
        val id: String,
        val name: String?,
        val desc: String?,
        val image: Image?,
        val price: String?,
        val isPlus: Boolean,
        val isMinus: Boolean,
        val quantity: Int,
        val dipUiType: String,
        val servingCalories: String?,
        val caloriesDisplay: Boolean
    ) : CartRow(2) {
        /** The dip option's id, as the dip mapper and the product view model call it. */
        val itemId: String
            get() = id

        /**
         * Any two DipItems count as the same item whatever their ids, because only type is
         * compared.
         */
        override fun isSameItem(new: DiffableItem): Boolean = type == new.type
        override fun isSameContent(new: DiffableItem): Boolean = hashCode() == new.hashCode()
    }

    /**
     * name is a var, so changing it changes the hashCode that isSameContent compares.
     */
    data class Header(var name: String) : CartRow(1) {
        override fun isSameItem(new: DiffableItem): Boolean = type == new.type
        override fun isSameContent(new: DiffableItem): Boolean = hashCode() == new.hashCode()
    }
}
