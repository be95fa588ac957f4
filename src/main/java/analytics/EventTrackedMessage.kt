/*
 * Supplies, when invoked, the tag-prefixed onEventTracked() log prefix ending in a colon.
 */
package analytics

internal class EventTrackedMessage(private val eventTracker: EventTracker) : () -> String {
    override fun invoke(): String {
        return "${eventTracker.tag} onEventTracked() : "
    }
}
