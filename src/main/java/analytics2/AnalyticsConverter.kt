package analytics2

import android.os.Bundle
import app.event.AnalyticsEvent

/**
 * Turns an event into Firebase's form: its event name and its parameter bundle. A null from
 * either means the event is not logged.
 */
interface AnalyticsConverter {
    fun toEventName(event: AnalyticsEvent): String?
    fun toBundle(event: AnalyticsEvent): Bundle?
}
