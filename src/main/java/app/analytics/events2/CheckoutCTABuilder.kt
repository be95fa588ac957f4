/*
 * Builds the analytics event for a call to action on the checkout screen. The data class holds the
 * CTA value plus optional profile, locale, status and marketing fields, and toEvent copies them
 * into a string-keyed map that it wraps in Cta. The secondary constructor fills in only the status
 * fields. The Birthday value is split into separate year, month and day entries.
 */
package app.analytics.events2

import com.talnenor.universal.domain.model.Birthday
import app.event.AnalyticsEvent
import app.event.Cta

data class CheckoutCtaBuilder(
    val ctaValue: String,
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
    val userStatus: String?,
    val isReceiveMarketing: Boolean?,
    val customerStatus: String?,
    val birthday: Birthday?
) : AnalyticsEvent() {
    /**
     * Sets every profile field and birthday to null, so toEvent still writes those keys, each with
     * a null value.
     */
    constructor(
        ctaValue: String,
        userStatus: String?,
        isReceiveMarketing: Boolean?,
        customerStatus: String?
    ) : this(
        ctaValue,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        userStatus,
        isReceiveMarketing,
        customerStatus,
        null
    )

    /**
     * event_name is always checkout_screen whatever the CTA. The dateOfBirth string and the three
     * birthday parts are sent as separate entries.
     */
    fun toEvent() = Cta(
        hashMapOf(
            "event_name" to "checkout_screen",
            "cta" to ctaValue,
            "firstName" to firstName,
            "lastName" to lastName,
            "email" to email,
            "dateOfBirth" to dateOfBirth,
            "platform_language" to language,
            "platform_country" to country,
            "homeCity" to homeCity,
            "phone" to phone,
            "gender" to gender,
            "customer_id" to customerId,
            "user_status" to userStatus,
            "is_receive_marketing" to isReceiveMarketing,
            "customer_status" to customerStatus,
            "year_birthday" to birthday?.year,
            "month_birthday" to birthday?.month,
            "day_birthday" to birthday?.day,
        )
    )
}
