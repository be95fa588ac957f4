/*
 * Map-carrying event that forwards the same map to its base constructor.
 */
package app.event

data class CustomisedToppings(override val data: HashMap<String, Any?>) : AnalyticsEvent(data)
