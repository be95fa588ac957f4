package app.event

/**
 * The result of localising (event_name "localise_success" or "localise_error").
 */
data class LocalisationEvent(override val data: HashMap<String, Any?>) : AnalyticsEvent(data)
