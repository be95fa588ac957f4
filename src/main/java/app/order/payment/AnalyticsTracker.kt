/*
 * Sends checkout and payment-page analytics events through the injected tracker, each as an event
 * object built from a string-keyed map.
 */
package app.order.payment

import analytics2.AnalyticTracker
import app.event.Checkout2 as Checkout
import app.event.PaymentPageOpen

class AnalyticsTracker(
    private val analytics: AnalyticTracker
) {

    fun trackInitiatePurchase(transactionId: String) {
        analytics.track(
            Checkout(
                hashMapOf(
                    Pair("event_name", "initiate_purchase"),
                    Pair("transaction_id", transactionId)
                )
            )
        )
    }

    fun trackPaymentPageOpen() {
        // The same string serves as the event name and as the key of a true flag.
        analytics.track(PaymentPageOpen(hashMapOf(Pair("event_name", "Payment page open "), Pair("Payment page open ", true))))
    }

}
