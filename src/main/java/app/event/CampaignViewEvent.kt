package app.event

/**
 * The app opened from a campaign link (event_name "app_open"). Its callers build it from a read-only map, which it copies.
 */
data class CampaignViewEvent(val values: Map<String, Any?>) : AnalyticsEvent(HashMap(values))
