/*
 * Event wrapping a key-value map that is also given to the base constructor.
 */
package app.event

data class UserLocation(override val data: HashMap<String, Any?>) : AnalyticsEvent(data)
