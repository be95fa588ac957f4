package app.analytics.events2

import app.event.AnalyticsEvent

/**
 * A sign-in whose one-time code verified but that found no shop account for the user, who goes on
 * to sign up (event_name "no_account_found").
 */
class NoAccountFoundEvent : AnalyticsEvent(hashMapOf("event_name" to "no_account_found"))
