/*
 * Map-carrying event that forwards its map to the base class constructor.
 */
package app.event

data class PromotionTracking(override val data: HashMap<String, Any?>) : AnalyticsEvent(data)
