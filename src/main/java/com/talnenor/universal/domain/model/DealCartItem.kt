package com.talnenor.universal.domain.model

/**
 * Example hashString: id d1, type deal, carts a and b give d1.deala.b; no carts give d1.deal.
 */
data class DealCartItem(
    override val cartItemId: String,
    override val totalPrice: Price,
    val productCarts: List<ProductCart>,
    override val max: Int,
    override val quantity: Int,
    override val type: String,
    override val id: String,
    override val title: String?,
    override val price: Price,
    override var isHidden: Boolean,
    override val isLoyalty: Boolean
) : CartItem {
    // id, type and the hash strings of all product carts, joined by dots
    override val hashString: String
        get() = "$id.$type${productCarts.joinToString(".") { it.hashString }}"
}
