package app.event

/**
 * A home menu entry chosen (event_name "home_menu_nav"). Its callers build it from a read-only map, which it copies.
 */
data class MenuSelectEvent(val values: Map<String, Any?>) : AnalyticsEvent(HashMap(values))
