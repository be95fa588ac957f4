package app.event

/**
 * A step of the sign-up/sign-in flow (event_name "signup_login", step1/step2). Its callers build it from a read-only map, which it copies.
 */
data class AnalyticsEventWrapper(val values: Map<String, Any?>) : AnalyticsEvent(HashMap(values))
