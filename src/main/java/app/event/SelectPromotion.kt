/*
 * Event whose string-keyed map also goes to the base class constructor.
 */
package app.event

data class SelectPromotion(override val data: HashMap<String, Any?>) : AnalyticsEvent(data)
