/*
 * Map-carrying event that also hands the same map to its base constructor.
 */
package app.event

data class CheckoutItems(override val data: HashMap<String, Any?>) : AnalyticsEvent(data)
