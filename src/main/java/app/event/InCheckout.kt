package app.event

/**
 * The checkout screen reached (event_name "IN_Checkout").
 */
data class InCheckout(override val data: HashMap<String, Any?>) : AnalyticsEvent(data)
