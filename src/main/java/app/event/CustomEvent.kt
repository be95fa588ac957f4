package app.event

/**
 * An event that carries only its name.
 */
data class CustomEvent(override val data: HashMap<String, Any?>) : AnalyticsEvent(data)
