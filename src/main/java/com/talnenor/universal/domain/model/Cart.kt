package com.talnenor.universal.domain.model

/**
 * The cart summary: its lines, the applied discount and gift card, the totals and the loyalty
 * figures. The id is the checksum of the cart's order state.
 */
data class Cart(
    val id: String,
    val cartItems: List<CartItem>,
    val discount: CartDiscount?,
    val giftCard: GiftCard?,
    val totals: Totals,
    val loyaltyInfo: LoyaltyInfo
) {
    val isEmpty: Boolean
        get() = cartItems.isEmpty()
}
