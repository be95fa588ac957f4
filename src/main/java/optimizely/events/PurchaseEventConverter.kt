/*
 * Turns purchase-success checkout events and custom events into tracking events, each tagged with
 * the Android mobile platform; every other event maps to null.
 */
package optimizely.events

import app.event.AnalyticsEvent
import app.event.Checkout2
import app.event.CustomEvent
import analytics.event.AnalyticsEventData
import params.getString
import params.getStringOrDefault

class PurchaseEventConverter : EventConverter {
    override fun convert(event: AnalyticsEvent?): analytics.event.AnalyticsEvent? {
        return when (event) {
            is Checkout2 -> {
                // Checkout events with any other event_name yield null and are not tracked.
                if (event.data.getString("event_name") == "purchase_success") {
                    createEvent("IN_Order_Complete").apply {
                        eventTags = mapOf("payment_method" to event.data.getString("payment_type"))
                        // Adds the payment type to the user attributes the new event already has,
                        // keeping them instead of replacing them.
                        userAttributes = userAttributes.orEmpty() + mapOf("payment_method" to event.data.getString("payment_type"))
                    }
                } else null
            }
            is CustomEvent -> createEvent(event.data.getStringOrDefault("event_name", ""))
            else -> null
        }
    }

    fun createEvent(eventName: String) = AnalyticsEventData(eventName, mapOf("mobile_platform" to "Android"))
}
