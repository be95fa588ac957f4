/*
 * Event wrapping a key-value map that is forwarded to the base constructor.
 */
package app.event

data class SignIn(override val data: HashMap<String, Any?>) : AnalyticsEvent(data)
