package com.talnenor.universal.domain.model

/**
 * One line of the cart: a product ([ProductCartItem]) or a deal ([DealCartItem]).
 * imageUrl is the line's content key (equal contents give equal keys) and subtitle its cart line
 * id.
 */
interface CartItem {
    val id: String
    val title: String?
    val subtitle: String
    val type: String
    val imageUrl: String
    val totalPrice: Price
    val originalPrice: Price
    val max: Int
    val quantity: Int
    val isLoyalty: Boolean
    var isHidden: Boolean
}
