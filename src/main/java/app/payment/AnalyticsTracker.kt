package app.payment

import android.os.Bundle
import logging.Logger

/** Records what happens while a payment gateway runs: its events and its errors. */
interface AnalyticsTracker {
    fun logEvent(name: String, params: Bundle)

    fun logException(throwable: Throwable)
}

/** Writes the payment events and errors to the app's log. */
class AnalyticsTrackerImpl : AnalyticsTracker {

    override fun logEvent(name: String, params: Bundle) {
        if (Logger.loggerCount() > 0) {
            val values = params.keySet().joinToString { key -> "$key=${params.get(key)}" }
            Logger.info("Payment event $name: {$values}")
        }
    }

    override fun logException(throwable: Throwable) {
        Logger.error(throwable, "Payment error: ${throwable.message}")
    }
}
