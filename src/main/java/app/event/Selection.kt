/*
 * Map-carrying event; the base constructor receives the same map instance.
 */
package app.event

data class Selection(override val data: HashMap<String, Any?>) : AnalyticsEvent(data)
