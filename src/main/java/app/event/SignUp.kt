/*
 * Event holding a string-keyed map that is forwarded to the base constructor.
 */
package app.event

data class SignUp(override val data: HashMap<String, Any?>) : AnalyticsEvent(data)
