/*
 * Builds a screen_view ScreenView from the screen, store and user values it holds, taking the
 * platform language from the device's default locale and the country from its own value or the
 * locale.
 */
package app.analytics.events2

import app.event.ScreenView
import java.util.Locale

internal data class LocaliseScreenViewBuilder(
    val screenName: String,
    val currency: String? = null,
    val type: String? = "home",
    val dispositionType: String?,
    val hutId: String?,
    val userStatus: String?,
    val customerId: String?,
    val cartId: String? = null,
    val country: String? = null
) {

    fun build(): ScreenView {
        val currentLocale = Locale.getDefault()

        // A set country wins over the locale's country: country "GB" on a device set to en_US
        // gives platform_country "GB" and platform_language "en".
        return ScreenView(
            hashMapOf(
                "event_name" to "screen_view",
                "screen_name" to screenName,
                "screen_type" to type,
                "platform_type" to "Android",
                "platform_currency" to currency,
                "platform_language" to currentLocale.language,
                "platform_country" to (country ?: currentLocale.country),
                "user_status" to userStatus,
                "occasion" to dispositionType,
                "store_id" to hutId,
                "customer_id" to customerId,
                "cart_id" to cartId
            )
        )
    }

}
