package app.event

/**
 * An item's details, as an item is added to a deal.
 */
data class ItemDetailEvent(override val data: HashMap<String, Any?>) : AnalyticsEvent(data)
