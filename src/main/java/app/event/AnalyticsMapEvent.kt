package app.event

/**
 * An event given as a plain map, such as the placed order's "Place Order".
 */
data class AnalyticsMapEvent(override val data: HashMap<String, Any?>) : AnalyticsEvent(data)
