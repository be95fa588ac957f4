/*
 * Event whose map is kept locally and also passed to the base constructor.
 */
package app.event

data class ProductView(override val data: HashMap<String, Any?>) : AnalyticsEvent(data)
