/*
 * Event whose map goes to both its own property and the base constructor.
 */
package app.event

data class CouponApply(override val data: HashMap<String, Any?>) : AnalyticsEvent(data)
