/*
 * Declares the analytics event for header navigation, carrying its key-value data map.
 */
package app.event

data class HeaderNavigationEvent(override val data: HashMap<String, Any?>) : AnalyticsEvent(data)
