/*
 * Map-carrying event whose base constructor is called without the map.
 */
package app.event

data class CartView(override val data: HashMap<String, Any?>) : AnalyticsEvent()
