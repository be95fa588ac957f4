/*
 * Reports the store a location lookup resolved to. All five store fields default to null, and
 * toEvent sends them with the fixed event name Localization success inside a
 * LastKnownLocationEvent.
 */
package app.analytics.events2

import app.event.AnalyticsEvent
import app.event.LastKnownLocationEvent

data class LastKnownLocationBuilder(
    val storeId: String? = null,
    val storeName: String? = null,
    val storeCity: String? = null,
    val storeState: String? = null,
    val storeRegion: String? = null
) : AnalyticsEvent() {

    fun toEvent() : LastKnownLocationEvent {
        // The id uses a snake_case key, while the other store fields use spaced title-case keys.
        return LastKnownLocationEvent(
            hashMapOf(
                "event_name" to "Localization success",
                "store_id" to storeId,
                "Store Name" to storeName,
                "Store City" to storeCity,
                "Store State" to storeState,
                "Store Region" to storeRegion,
            )
        )
    }
}
