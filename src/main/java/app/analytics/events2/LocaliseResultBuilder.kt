/*
 * Describes a localisation result for analytics. The data class collects the search input, address
 * choices, store, customer profile, locale and build details, and every field is optional except
 * the event name. A secondary constructor maps a smaller set of arguments onto these fields, and
 * toEvent flattens every field into a string-keyed map wrapped in LocalisationEvent. Fields the
 * caller leaves out still appear in the map with null values.
 */
package app.analytics.events2

import app.event.AnalyticsEvent
import app.event.LocalisationEvent

/**
 * Some property names differ from the keys they are sent under: dispositionType becomes occasion,
 * hutId becomes store_id, language and country get a platform_ prefix, and platform becomes
 * platform_type. The secondary constructor takes many String? parameters by position, so two
 * swapped arguments still compile.
 */
data class LocaliseResultBuilder(
    override val eventName: String,
    val input: String? = null,
    val link: String? = null,
    val savedAddresses: String? = null,
    val suggestedAddresses: String? = null,
    val dispositionType: String? = null,
    val hutId: String? = null,
    val userStatus: String? = null,
    val customerId: String? = null,
    val cartId: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val email: String? = null,
    val dateOfBirth: String? = null,
    val language: String? = null,
    val country: String? = null,
    val homeCity: String? = null,
    val phone: String? = null,
    val gender: String? = null,
    val isReceiveMarketing: Boolean? = null,
    val customerStatus: String? = null,
    val appVersion: String? = null,
    val platform: String? = null,
    val environment: String? = null,
    val deviceType: String? = null,
    val brand: String? = null
) : AnalyticsEvent() {

    /**
     * The localisation result as LocalisationAnalytics reports it, in this argument order: the
     * store, market, user and build values its data source gives.
     */
    constructor(
        eventName: String,
        dispositionType: String?,
        storeId: String?,
        country: String?,
        loginStatus: String?,
        userId: String?,
        language: String?,
        appVersion: String?,
        platform: String?,
        environment: String?,
        deviceType: String?,
        brand: String?,
        marketingOptIn: Boolean?,
        customerType: String?
    ) : this(
        eventName = eventName,
        dispositionType = dispositionType,
        hutId = storeId,
        userStatus = loginStatus,
        customerId = userId,
        language = language,
        country = country,
        isReceiveMarketing = marketingOptIn,
        customerStatus = customerType,
        appVersion = appVersion,
        platform = platform,
        environment = environment,
        deviceType = deviceType,
        brand = brand
    )

    /**
     * For example, building through the secondary constructor with storeId "123" gives store_id
     * "123". Input, link, the address lists, names, email, phone and cart_id are then all null.
     */
    fun toEvent() : LocalisationEvent {
        // hashMapOf creates a HashMap, so the order of the keys when iterated need not match the
        // order they are listed here.
        return LocalisationEvent(
            hashMapOf(
                "event_name" to eventName,
                "input" to input,
                "link" to link,
                "saved_addresses" to savedAddresses,
                "suggested_addresses" to suggestedAddresses,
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
                "customer_status" to customerStatus,
                "app_version" to appVersion,
                "platform_type" to platform,
                "environment" to environment,
                "device_type" to deviceType,
                "brand" to brand,
            )
        )
    }
}
