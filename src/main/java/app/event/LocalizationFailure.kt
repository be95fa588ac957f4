package app.event

/**
 * No store found for the customer's place (event_name "Localization failure"): the error, the
 * occasion and the location, when there is one.
 */
data class LocalizationFailure(override val data: HashMap<String, Any?>) : AnalyticsEvent(data)
