/*
 * Event wrapping a string-keyed map; the base constructor gets no arguments.
 */
package app.event

data class CustomiseToppings(override val data: HashMap<String, Any?>) : AnalyticsEvent()
