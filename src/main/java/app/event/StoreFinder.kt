/*
 * Map-carrying event that hands its map to the base constructor too.
 */
package app.event

data class StoreFinder(override val data: HashMap<String, Any?>) : AnalyticsEvent(data)
