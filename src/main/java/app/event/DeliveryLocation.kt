/*
 * Event wrapping a key-value map, which it also passes to the base constructor.
 */
package app.event

data class DeliveryLocation(override val data: HashMap<String, Any?>) : AnalyticsEvent(data)
