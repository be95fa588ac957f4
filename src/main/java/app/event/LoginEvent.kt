package app.event

/**
 * A completed sign-in (event_name "login").
 */
data class LoginEvent(override val data: HashMap<String, Any?>) : AnalyticsEvent(data)
