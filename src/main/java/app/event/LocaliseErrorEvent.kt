package app.event

/**
 * Localising ended on a dead end (event_name "localise_dead_end").
 */
data class LocaliseErrorEvent(override val data: HashMap<String, Any?>) : AnalyticsEvent(data)
