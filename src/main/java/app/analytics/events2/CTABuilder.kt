/*
 * Turns call-to-action tracking data into a Cta event whose payload is a HashMap from fixed string
 * keys to the field values. Every field is nullable and defaults to null, so a caller passes only
 * what it knows and then calls toEvent. No state is kept between calls, and each call builds a
 * fresh map from the current values.
 */
package app.analytics.events2

import app.event.AnalyticsEvent
import app.event.Cta
import com.talnenor.universal.domain.model.Birthday

data class CTABuilder(
    override val eventName: String? = null,
    val ctaValue: String? = null,
    val dispositionType: String? = null,
    val hutId: String? = null,
    val userStatus: String? = null,
    val currency: String? = null,
    val price: String? = null,
    val quantity: String? = null,
    val cartId: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val email: String? = null,
    val language: String? = null,
    val country: String? = null,
    val homeCity: String? = null,
    val phone: String? = null,
    val gender: String? = null,
    val customerId: String? = null,
    val isReceiveMarketing: Boolean? = null,
    val customerStatus: String? = null,
    val birthday: Birthday? = null
) : AnalyticsEvent() {
    /**
     * All 23 keys are always put in the map, even when a value is null. dispositionType is sent as
     * "occasion" and hutId as "store_id". With no birthday, year_birthday, month_birthday and
     * day_birthday all map to null.
     */
    fun toEvent(): Cta {
        return Cta(hashMapOf(
            "event_name" to eventName,
            "cta" to ctaValue,
            "occasion" to dispositionType,
            "store_id" to hutId,
            "customer_id" to customerId,
            "cart_id" to cartId,
            "user_status" to userStatus,
            "platform_currency" to currency,
            "price" to price,
            "quantity" to quantity,
            "firstName" to firstName,
            "lastName" to lastName,
            "email" to email,
            "platform_language" to language,
            "platform_country" to country,
            "homeCity" to homeCity,
            "phone" to phone,
            "gender" to gender,
            "is_receive_marketing" to isReceiveMarketing,
            "customer_status" to customerStatus,
            "year_birthday" to birthday?.year,
            "month_birthday" to birthday?.month,
            "day_birthday" to birthday?.day
        ))
    }
}
