/*
 * Adapts a ProductCart to the CartItem interface. Id, title, type and original price come from the
 * product, and the line adds its own id, total, limit and flags.
 */
package com.talnenor.universal.domain.model

data class ProductCartItem(
        val cartItemId: String,
        override val totalPrice: Price,
        val productCart: ProductCart,
        override val max: Int,
        override val quantity: Int,
        override val isLoyalty: Boolean,
        override var isHidden: Boolean,
) : CartItem {

    /**
     * Appends hashString straight after type, with no separator: id "p1", type "pizza", no crust
     * and no options gives "p1.pizzap1.pizza.null.".
     */
    override val imageUrl: String
        get() = "${productCart.id}.${productCart.type}${productCart.hashString()}"

    override val id: String
        get() = productCart.id

    override val title: String?
        get() = productCart.title

    /**
     * The subtitle shown for this line is its cart line id.
     */
    override val subtitle: String
        get() = cartItemId

    override val type: String
        get() = productCart.type

    override val originalPrice: Price
        get() = productCart.price

    /** The same line with another quantity, e.g. for several equal lines shown as one. */
    fun withQuantity(quantity: Int) = copy(quantity = quantity)
}
