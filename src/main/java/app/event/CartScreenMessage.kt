/*
 * Event wrapping a string-keyed map; data-class equality compares the map contents.
 */
package app.event

data class CartScreenMessage(override val data: HashMap<String, Any?>) : AnalyticsEvent()
