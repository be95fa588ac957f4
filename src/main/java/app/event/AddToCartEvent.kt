package app.event

/**
 * An item added to the cart (event_name "add_to_cart" from AddToCartBuilder, "Add to cart" from the cart).
 */
data class AddToCartEvent(override val data: HashMap<String, Any?>) : AnalyticsEvent(data)
