package app.event

/**
 * A promotion shown on home (event_name "view_promotion").
 */
data class PromotionViewEvent(override val data: HashMap<String, Any?>) : AnalyticsEvent(data)
