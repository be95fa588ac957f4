package app.event

/**
 * The app opened with MoEngage set up (event_name "App Open"): whether an address is set, the
 * login status and the chosen store.
 */
data class AppOpen(override val data: HashMap<String, Any?>) : AnalyticsEvent(data)
