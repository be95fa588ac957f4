package app.analytics.events2

import com.talnenor.universal.domain.model.Cart
import com.talnenor.universal.domain.model.CartItem

/**
 * The purchase parameters of the checkout events (Place Order, Order Confirmed, Payment Failed),
 * built from this source's user, store and market data.
 */
fun AnalyticsDataSource.buildPurchaseEvent(
    cart: Cart?,
    paymentMethodName: String?,
    transactionId: String?
): HashMap<String, Any?> = buildPurchaseParams(this, cart, paymentMethodName, transactionId)

/**
 * The items parameter of the checkout events, one entry per cart line.
 */
fun AnalyticsDataSource.buildCartItemParams(cartData: List<CartItem>?): List<HashMap<String, Any?>> =
    buildCartItemParams(this, cartData)
