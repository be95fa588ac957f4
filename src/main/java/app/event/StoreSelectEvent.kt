package app.event

/**
 * A store chosen on home (event_name "localise_auto"). Its callers build it from a read-only map, which it copies.
 */
data class StoreSelectEvent(val values: Map<String, Any?>) : AnalyticsEvent(HashMap(values))
