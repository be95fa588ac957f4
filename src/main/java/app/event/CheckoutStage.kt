/*
 * Event wrapping a string-keyed map that is also passed to the base constructor.
 */
package app.event

data class CheckoutStage(override val data: HashMap<String, Any?>) : AnalyticsEvent(data)
