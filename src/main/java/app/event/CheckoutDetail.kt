/*
 * Event holding a key-value map, compared and hashed by map contents.
 */
package app.event

data class CheckoutDetail(override val data: HashMap<String, Any?>) : AnalyticsEvent()
