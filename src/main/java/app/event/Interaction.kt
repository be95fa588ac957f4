/*
 * Declares the generic interaction analytics event, carrying its key-value data map.
 */
package app.event

data class InteractionEvent(override val data: HashMap<String, Any?>) : AnalyticsEvent(data)
