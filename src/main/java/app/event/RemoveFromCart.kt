/*
 * Event wrapping a string-keyed map, built with a no-argument base constructor.
 */
package app.event

data class RemoveFromCart(override val data: HashMap<String, Any?>) : AnalyticsEvent()
