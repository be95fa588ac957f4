/*
 * Map-carrying event forwarding the same map to its base constructor.
 */
package app.event

data class SelectItemProduct(override val data: HashMap<String, Any?>) : AnalyticsEvent(data)
