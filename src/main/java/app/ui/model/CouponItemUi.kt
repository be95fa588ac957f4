/*
 * Coupon row model for list diffing: identity is the id, and content covers the displayed fields.
 */
package app.ui.model

import app.ui.model.MenuItem3.MenuItemUi

data class CouponItemUi(
    val id: String,
    val image: String?,
    val title: String,
    val description: String?,
    val ratio: Ratio,
    override val type: Int
) : DiffableItem {

    /**
     * An item of another class never matches; equal ids mark the same coupon.
     */
    override fun isSameItem(new: DiffableItem): Boolean {
        if (new !is CouponItemUi) return false
        return id == new.id
    }

    /**
     * Compares id, title, description, image and ratio but not type, so a change in type alone
     * still counts as the same content.
     */
    override fun isSameContent(new: DiffableItem): Boolean {
        if (new !is CouponItemUi) return false
        return id == new.id &&
            title == new.title &&
            description == new.description &&
            image == new.image &&
            ratio == new.ratio
    }
}
