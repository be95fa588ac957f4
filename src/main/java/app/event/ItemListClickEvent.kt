package app.event

/**
 * A list of items opened (event_name "view_item_list"). Its callers build it from a read-only map, which it copies.
 */
data class ItemListClickEvent(val values: Map<String, Any?>) : AnalyticsEvent(HashMap(values))
