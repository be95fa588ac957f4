package com.talnenor.universal.domain.model

/**
 * Example imageUrl: id d1, type deal, carts a and b give d1.deala.b; no carts give d1.deal.
 */
data class DealCartItem(
    val cartItemId: String,
    override val totalPrice: Price,
    val productCarts: List<ProductCart>,
    override val max: Int,
    override val quantity: Int,
    override val type: String,
    override val id: String,
    override val title: String?,
    val price: Price,
    override var isHidden: Boolean,
    override val isLoyalty: Boolean
) : CartItem {
    // id, type and the hash strings of all product carts, joined by dots
    override val imageUrl: String
        get() = "$id.$type${productCarts.joinToString(".") { it.hashString() }}"

    override val subtitle: String
        get() = cartItemId

    override val originalPrice: Price
        get() = price

    /** The same line with another quantity, e.g. for several equal lines shown as one. */
    fun copyWithQuantity(quantity: Int) = copy(quantity = quantity)
}
