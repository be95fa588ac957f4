/*
 * Wraps purchase details in a CheckoutItems event whose payload maps six fixed keys to the fields.
 * eventName and items must be given, while the other four default to null and still appear as
 * keys.
 */
package app.analytics.events2

import app.event.AnalyticsEvent
import app.event.CheckoutItems
import java.math.BigDecimal

class PurchaseBuilder(
    override val eventName: String,
    val items: List<Map<String, Any?>>,
    val shippingTier: String? = null,
    val paymentType: String? = null,
    val total: BigDecimal? = null,
    val subtotal: BigDecimal? = null,
) : AnalyticsEvent() {
    fun toEvent(): CheckoutItems {
        return CheckoutItems(hashMapOf(
            "event_name" to eventName,
            "items" to items,
            "shipping_tier" to shippingTier,
            "payment_type" to paymentType,
            "total" to total,
            "subtotal" to subtotal,
        ))
    }
}
