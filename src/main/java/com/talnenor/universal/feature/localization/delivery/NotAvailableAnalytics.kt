package com.talnenor.universal.feature.localization.delivery

import app.event.AnalyticsEvent
import app.localisation.LocalisationAnalytics

/** The delivery-not-available sheet's events: a nearby store was suggested, or none was found. */
internal fun LocalisationAnalytics.trackSelectOutletNearBy() {
    analytics.track(AnalyticsEvent(hashMapOf("event_name" to "select_outlet_nearby", "occasion" to "delivery")))
}

internal fun LocalisationAnalytics.trackOutletNotFoundWhenSearching() {
    analytics.track(AnalyticsEvent(hashMapOf("event_name" to "outlet_not_found", "occasion" to "delivery")))
}
