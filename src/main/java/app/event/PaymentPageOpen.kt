/*
 * Map-carrying event whose base constructor is called with no arguments.
 */
package app.event

data class PaymentPageOpen(override val data: HashMap<String, Any?>) : AnalyticsEvent()
