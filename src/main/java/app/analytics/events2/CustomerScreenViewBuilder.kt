/*
 * Collects the customer and store values of a screen view and turns them into a ScreenView whose
 * data maps fixed analytics keys to those values, with event_name always "screen_view" and
 * platform_type always "Android". Callers pass the values either under the event's own names
 * through the primary constructor or as the data source's lookups through the secondary
 * constructor, which renames them, picks the occasion and leaves the cart empty. build() reads
 * only these constructor values and the default locale, so it can be called any number of times.
 */
package app.analytics.events2

import app.event.ScreenView
import java.util.Locale

/**
 * currency and detailScreen default to null, and the secondary constructor never sets
 * detailScreen, so start screens send detail_screen as null.
 */
internal class CustomerScreenViewBuilder(
    val screenName: String?,
    val type: String?,
    val currency: String? = null,
    val cartId: String?,
    val dispositionType: String?,
    val hutId: String?,
    val userStatus: String?,
    val customerId: String?,
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val platformLanguage: String?,
    val platformCountry: String?,
    val phone: String?,
    val gender: String?,
    val isReceiveMarketing: Boolean?,
    val customerStatus: String?,
    val detailScreen: Boolean? = null
) {

    /**
     * For the start screens, which name the values after the data source's lookups: the screen
     * class is the screen type, the store id the hut, the login status the user status, the
     * market code the country, the market currency the currency, the market's language code the
     * language. The occasion falls back to the delivery type. No cart exists yet.
     */
    constructor(
        screenName: String?,
        screenClass: String?,
        marketCode: String?,
        occasion: String?,
        loginStatus: String?,
        deliveryType: String?,
        storeId: String?,
        userId: String?,
        userFirstName: String?,
        userLastName: String?,
        userEmail: String?,
        languageCode: String?,
        marketCurrency: String?,
        userPhoneNumber: String?,
        userGender: String?,
        marketingOptIn: Boolean?,
        customerType: String?
    ) : this(
        screenName = screenName,
        type = screenClass,
        currency = marketCurrency,
        cartId = null,
        dispositionType = occasion ?: deliveryType,
        hutId = storeId,
        userStatus = loginStatus,
        customerId = userId,
        firstName = userFirstName,
        lastName = userLastName,
        email = userEmail,
        platformLanguage = languageCode,
        platformCountry = marketCode,
        phone = userPhoneNumber,
        gender = userGender,
        isReceiveMarketing = marketingOptIn,
        customerStatus = customerType
    )

    /**
     * Not set by either constructor, so build() sends dateOfBirth and homeCity as null.
     */
    val dateOfBirth: String? = null
    val homeCity: String? = null

    /**
     * Makes a new HashMap on each call; null fields stay in the map as keys with null values
     * rather than being left out.
     */
    fun build(): ScreenView {
        val currentLocale = Locale.getDefault()
        return ScreenView(
            hashMapOf(
                "event_name" to "screen_view",
                "screen_name" to screenName,
                "screen_type" to type,
                "platform_type" to "Android",
                "platform_currency" to currency,
                "platform_language" to currentLocale.language,
                "platform_country" to currentLocale.country,
                "user_status" to userStatus,
                "occasion" to dispositionType,
                "store_id" to hutId,
                "customer_id" to customerId,
                "cart_id" to cartId,
                "firstName" to firstName,
                "lastName" to lastName,
                "email" to email,
                "dateOfBirth" to dateOfBirth,
                "platform_language" to platformLanguage,
                "platform_country" to platformCountry,
                "homeCity" to homeCity,
                "phone" to phone,
                "gender" to gender,
                "is_receive_marketing" to isReceiveMarketing,
                "customer_status" to customerStatus,
                "detail_screen" to detailScreen
            )
        )
    }
}
