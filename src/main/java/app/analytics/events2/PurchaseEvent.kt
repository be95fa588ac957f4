/*
 * Holds the order and customer values of an AnalyticsEvent and turns them into a SignIn whose data
 * maps fixed analytics keys to them, with platform_type always "Android". The event name comes
 * from the caller through the overridden eventName, and the birthday is split into separate year,
 * month and day keys.
 */
package app.analytics.events2

import app.event.AnalyticsEvent
import app.event.SignIn
import com.talnenor.universal.domain.model.Birthday

internal class PurchaseEvent(
    override val eventName: String?,
    val occasion: String?,
    val storeId: String?,
    val userStatus: String?,
    val platformCurrency: String?,
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val platformLanguage: String?,
    val platformCountry: String?,
    val phone: String?,
    val gender: String?,
    val customerId: String?,
    val isReceiveMarketing: Boolean?,
    val customerStatus: String?,
    val birthday: Birthday?
) : AnalyticsEvent() {

    /**
     * These five values are fixed at null and the class is not open, so build() always sends
     * price, quantity, cart_id, dateOfBirth and homeCity as null.
     */
    val price: String? = null
    val quantity: String? = null
    val cartId: String? = null
    val dateOfBirth: String? = null
    val homeCity: String? = null

    /**
     * A null birthday gives null for all three birthday keys through the safe calls; null fields
     * stay in the map as keys rather than being dropped.
     */
    fun build(): SignIn {
        return SignIn(
            hashMapOf(
                "event_name" to eventName,
                "occasion" to occasion,
                "store_id" to storeId,
                "customer_id" to customerId,
                "cart_id" to cartId,
                "user_status" to userStatus,
                "platform_currency" to platformCurrency,
                "price" to price,
                "quantity" to quantity,
                "firstName" to firstName,
                "lastName" to lastName,
                "email" to email,
                "dateOfBirth" to dateOfBirth,
                "platform_language" to platformLanguage,
                "platform_country" to platformCountry,
                "platform_type" to "Android",
                "homeCity" to homeCity,
                "phone" to phone,
                "gender" to gender,
                "is_receive_marketing" to isReceiveMarketing,
                "customer_status" to customerStatus,
                "year_birthday" to birthday?.year,
                "month_birthday" to birthday?.month,
                "day_birthday" to birthday?.day
            )
        )
    }
}
