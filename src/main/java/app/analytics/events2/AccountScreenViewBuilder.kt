/*
 * Collects screen-view attributes for an account screen and turns them into a ScreenView that
 * carries one new key-to-value map, with fixed event name and platform entries.
 */
package app.analytics.events2

import app.event.ScreenView

/**
 * Defaults give screen_type "account" and a null cart_id; every other nullable field must still be
 * passed, even as null.
 */
internal data class AccountScreenViewBuilder(
    val screenName: String,
    val currency: String?,
    val type: String = "account",
    val dispositionType: String?,
    val hutId: String?,
    val userStatus: String?,
    val customerId: String?,
    val cartId: String? = null,
    val language: String?,
    val country: String?
) {
    fun build(): ScreenView {
        // Each call builds a new HashMap; null fields stay in it as keys with null values, so all
        // twelve keys are present.
        return ScreenView(
            hashMapOf(
                "event_name" to "screen_view",
                "screen_name" to screenName,
                "screen_type" to type,
                "platform_type" to "Android",
                "platform_currency" to currency,
                "platform_language" to language,
                "platform_country" to country,
                "user_status" to userStatus,
                "occasion" to dispositionType,
                "store_id" to hutId,
                "customer_id" to customerId,
                "cart_id" to cartId
            )
        )
    }
}
