/*
 * Event wrapping a key-value map that is also handed to the base constructor.
 */
package app.event

data class SelectCarousel(override val data: HashMap<String, Any?>) : AnalyticsEvent(data)
