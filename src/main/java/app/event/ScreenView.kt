/*
 * Map-carrying event; the base is built without receiving the map.
 */
package app.event

data class ScreenView(override val data: HashMap<String, Any?>) : AnalyticsEvent()
