/*
 * Holds the item, store, cart and customer attributes of an add-to-cart event and copies them into
 * an AddToCartEvent as one key-to-value map. As an AnalyticsEvent itself, it supplies eventName
 * through its override, and build reuses that same value as the map's event_name entry.
 */
package app.analytics.events2

import app.event.AddToCartEvent
import app.event.AnalyticsEvent
import java.math.BigDecimal

/**
 * Defaults leave cart_id, dateOfBirth and homeCity null; all other fields have no default and must
 * be passed, even as null.
 */
data class AddToCartBuilder(
    override val eventName: String,
    val itemId: String?,
    val itemName: String?,
    val price: BigDecimal?,
    val itemCategory: String?,
    val itemVariant: String?,
    val index: Int?,
    val quantity: Int?,
    val dispositionType: String?,
    val hutId: String?,
    val userStatus: String?,
    val customerId: String?,
    val cartId: String? = null,
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val dateOfBirth: String? = null,
    val language: String?,
    val country: String?,
    val homeCity: String? = null,
    val phone: String?,
    val gender: String?,
    val isReceiveMarketing: Boolean?,
    val customerStatus: String?
) : AnalyticsEvent() {

    fun build(): AddToCartEvent {
        // All 24 keys are written on each call, nulls included. The keys mix snake_case and
        // camelCase exactly as written here. Price goes in as the BigDecimal itself, and index,
        // quantity and isReceiveMarketing keep their Int and Boolean types.
        return AddToCartEvent(
            hashMapOf(
                "event_name" to eventName,
                "item_id" to itemId,
                "item_name" to itemName,
                "price" to price,
                "item_category" to itemCategory,
                "item_variant" to itemVariant,
                "index" to index,
                "quantity" to quantity,
                "occasion" to dispositionType,
                "store_id" to hutId,
                "customer_id" to customerId,
                "cart_id" to cartId,
                "user_status" to userStatus,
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
                "customer_status" to customerStatus
            )
        )
    }
}
