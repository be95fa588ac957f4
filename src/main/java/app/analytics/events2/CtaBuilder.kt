package app.analytics.events2

import app.event.Cta

/**
 * A call-to-action event ("cta") as the screens report it. The first two arguments are the event
 * name and the CTA value; screens name the rest after what they know. Synonyms fill the same
 * key: the event name falls back to screenName, destination, then location; the CTA value to
 * ctaLabel, key, then element; the user status is loginStatus or worked out from isLoggedIn; the
 * marketing flag is marketingOptIn or isReceiveMarketing; the customer status is customerType or
 * customerStatus. Only the values given go into the event.
 */
data class CtaBuilder(
    val eventName: String? = null,
    val ctaValue: String? = null,
    val ctaName: String? = null,
    val type: String? = null,
    val screenName: String? = null,
    val destination: String? = null,
    val location: String? = null,
    val ctaLabel: String? = null,
    val key: String? = null,
    val element: String? = null,
    val actionDetail: String? = null,
    val currency: String? = null,
    val loginStatus: String? = null,
    val isLoggedIn: Boolean? = null,
    val userId: String? = null,
    val marketingOptIn: Boolean? = null,
    val isReceiveMarketing: Boolean? = null,
    val customerType: String? = null,
    val customerStatus: String? = null,
    val feedbackOption: String? = null,
    val oosyQuestion: String? = null,
    val oosyFeedback: String? = null,
    val orderId: String? = null,
    val orderAmount: Any? = null,
    val orderItems: Any? = null,
    val orderMethod: String? = null,
    val valueIncrement: Any? = null,
    val campaignName: String? = null,
    val creativeId: String? = null,
    val isPickUp: Boolean? = null,
    val storeCode: String? = null,
    val customerId: String? = null,
    val userEmail: String? = null,
    val languageCode: String? = null,
    val userFirstName: String? = null,
    val userLastName: String? = null,
    val userPhoneNumber: String? = null,
    val userBirthday: Any? = null
) {
    fun toEvent(): Cta {
        val userStatus = loginStatus ?: isLoggedIn?.let { if (it) "logged in" else "logged out" }
        val entries = hashMapOf<String, Any?>(
            "event_name" to (eventName ?: screenName ?: destination ?: location),
            "cta" to (ctaValue ?: ctaLabel ?: key ?: element),
            "cta_name" to ctaName,
            "type" to type,
            "action_detail" to actionDetail,
            "platform_currency" to currency,
            "user_status" to userStatus,
            "customer_id" to (userId ?: customerId),
            "user_email" to userEmail,
            "platform_language" to languageCode,
            "user_first_name" to userFirstName,
            "user_last_name" to userLastName,
            "user_phone_number" to userPhoneNumber,
            "user_birthday" to userBirthday?.toString(),
            "is_receive_marketing" to (marketingOptIn ?: isReceiveMarketing),
            "customer_status" to (customerType ?: customerStatus),
            "feedback_option" to feedbackOption,
            "oosy_question" to oosyQuestion,
            "oosy_feedback" to oosyFeedback,
            "transaction_id" to orderId,
            "value" to orderAmount,
            "items" to orderItems,
            "order_method" to orderMethod,
            "value_increment" to valueIncrement,
            "campaign_name" to campaignName,
            "creative_id" to creativeId,
            "is_pick_up" to isPickUp,
            "store_id" to storeCode
        )
        return Cta(HashMap(entries.filterValues { it != null }))
    }

    /** The same event as [toEvent]. */
    fun build(): Cta = toEvent()
}
