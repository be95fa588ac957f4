/*
 * Map-carrying event whose map is also passed to the base class.
 */
package app.event

data class SignOut(override val data: HashMap<String, Any?>) : AnalyticsEvent(data)
