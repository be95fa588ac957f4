/*
 * Records which checkout stages succeeded. Each flag and the payment mode default to null, and
 * toEvent copies them under fixed keys into a payload wrapped in CheckoutStage.
 */
package app.analytics.events2

import app.event.AnalyticsEvent
import app.event.CheckoutStage

data class CheckoutStageBuilder(
    val isContactSuccessful: Boolean? = null,
    val isAddressSuccessful: Boolean? = null,
    val isPaymentSuccessful: Boolean? = null,
    val isCheckoutPayment: Boolean? = null,
    val paymentMode: String? = null
) : AnalyticsEvent() {
    fun toEvent() : CheckoutStage {
        // The map is typed Any? so Boolean and String values share one map, and unset stages stay
        // in it as null entries.
        val payload = hashMapOf<String, Any?>(
            "event_name" to "Checkout stage",
            "Contact Successful" to isContactSuccessful,
            "Address Successful" to isAddressSuccessful,
            "Payment Successful" to isPaymentSuccessful,
            "Checkout Payment" to isCheckoutPayment,
            "Payment Mode" to paymentMode
        )

        return CheckoutStage(payload)
    }
}
