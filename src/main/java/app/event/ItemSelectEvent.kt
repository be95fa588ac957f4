package app.event

/**
 * A cart item's quantity changed (event_name "amend_quantity").
 */
data class ItemSelectEvent(override val data: HashMap<String, Any?>) : AnalyticsEvent(data)
