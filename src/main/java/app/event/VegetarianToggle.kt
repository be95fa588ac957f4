package app.event

/**
 * The menu's vegetarian filter switched (event_name "vegetarian_toggle").
 */
data class VegetarianToggle(override val data: HashMap<String, Any?>) : AnalyticsEvent(data)
