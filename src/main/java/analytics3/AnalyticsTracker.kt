/*
 * Forwards app analytics events to FirebaseAnalytics. AnalyticsConverter turns each event into a
 * Firebase event name and a parameter bundle, which are logged through the instance that
 * FirebaseHelper exposes. Sign-in, sign-up and sign-out events also update the Firebase user id
 * and user properties before the event is logged.
 */
package analytics3

import analytics2.AnalyticsConverter
import analytics2.EventListener2
import app.event.AnalyticsEvent
import extensions.getString
import logging.Logger as Logger2

/**
 *
 * Helper EventListener for Firebase Analytics
 *
 */
class AnalyticsTracker(
    private val analyticsConverter: AnalyticsConverter,
    private val firebaseHelper: FirebaseHelper
) : EventListener2 {

    /**
     * Each failed step returns silently. The user id and properties are set before the bundle is
     * built, so they still change when toBundle returns null and nothing is logged.
     */
    override fun onEvent(event: AnalyticsEvent) {
        if (firebaseHelper.analytics == null) {
            // Diagnostics are written only when Logger2.count() is above zero.
            if (Logger2.count() > 0) {
                Logger2.log(null, "FirebaseAnalytics is not ready")
            }
            return
        }
        val eventName = analyticsConverter.toEventName(event) ?: run {
            if (Logger2.count() > 0) {
                Logger2.log(null, "With analyticsPayLoad: $event - then eventName is NULL")
            }
            return
        }
        when {
            event.name == "sign_out_success" -> firebaseHelper.analytics?.setUserId(null)
            // Matching uses the raw event.name, not the converted eventName.
            event.name == "sign_in_success" ||
                event.name == "sign_up_success" -> firebaseHelper.analytics?.let { firebaseAnalytics ->
                firebaseAnalytics.setUserId(event.params.getString("customer_id"))
                firebaseAnalytics.setUserProperty("platform_type", event.params.getString("platform_type"))
                firebaseAnalytics.setUserProperty("platform_currency", event.params.getString("platform_currency"))
                firebaseAnalytics.setUserProperty("platform_language", event.params.getString("platform_language"))
                firebaseAnalytics.setUserProperty("platform_country", event.params.getString("platform_country"))
                firebaseAnalytics.setUserProperty("user_status", event.params.getString("user_status"))
                firebaseAnalytics.setUserProperty("customer_status", event.params.getString("customer_status"))
            }
        }

        val analyticsPayload = analyticsConverter.toBundle(event) ?: return
        firebaseHelper.analytics?.logEvent(eventName, analyticsPayload)
    }
}
