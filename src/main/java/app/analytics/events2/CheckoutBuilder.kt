/*
 * Packs checkout tracking data into a Checkout2 event whose payload is a HashMap keyed by fixed
 * strings. Unlike CTABuilder, no parameter has a default, so a caller must pass every field,
 * though all but eventName may be null. Money amounts stay BigDecimal and quantity stays Int in
 * the map rather than being turned into strings.
 */
package app.analytics.events2

import app.event.AnalyticsEvent
import app.event.Checkout2
import java.math.BigDecimal

/**
 * As a data class, two builders with equal fields compare equal, and copy() can change one field,
 * such as transactionId, while keeping the rest.
 */
data class CheckoutBuilder(
    override val eventName: String,
    val dispositionType: String?,
    val hutId: String?,
    val userStatus: String?,
    val currency: String?,
    val cartId: String?,
    val price: BigDecimal?,
    val quantity: Int?,
    val tax: BigDecimal?,
    val revenue: BigDecimal?,
    val shipping: BigDecimal?,
    val transactionId: String?,
    val coupon: String?,
    val items: List<HashMap<String, Any?>>?,
    val itemCoupon: String?,
    val paymentType: String?,
    val purchaseMethod: String?,
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val dateOfBirth: String?,
    val language: String?,
    val country: String?,
    val homeCity: String?,
    val phone: String?,
    val gender: String?,
    val customerId: String?,
    val isReceiveMarketing: Boolean?,
    val customerStatus: String?,
) : AnalyticsEvent() {
    /**
     * All 29 keys are always present, null values included. dispositionType goes out as "occasion"
     * and hutId as "store_id". The birth date is a single string under "dateOfBirth", not the
     * three birthday keys that CTABuilder sends.
     */
    fun toEvent(): Checkout2 {
        return Checkout2(hashMapOf(
            "event_name" to eventName,
            "occasion" to dispositionType,
            "store_id" to hutId,
            "customer_id" to customerId,
            "cart_id" to cartId,
            "user_status" to userStatus,
            "platform_currency" to currency,
            "price" to price,
            "quantity" to quantity,
            "tax" to tax,
            "shipping" to shipping,
            "transaction_id" to transactionId,
            "coupon" to coupon,
            "items" to items,
            "item_coupon" to itemCoupon,
            "revenue" to revenue,
            "payment_type" to paymentType,
            "purchase_method" to purchaseMethod,
            "firstName" to firstName,
            "lastName" to lastName,
            "email" to email,
            "dateOfBirth" to dateOfBirth,
            "platform_language" to language,
            "platform_country" to country,
            "homeCity" to homeCity,
            "phone" to phone,
            "gender" to gender,
            "is_receive_marketing" to isReceiveMarketing,
            "customer_status" to customerStatus,
        ))
    }
}
