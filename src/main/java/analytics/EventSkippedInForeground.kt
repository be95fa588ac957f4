/*
 * Supplies, when invoked, a tag-prefixed log line saying the app is in foreground.
 */
package analytics

internal class EventSkippedInForeground(private val eventTracker: EventTracker) : () -> String {
    override fun invoke(): String {
        return "${eventTracker.tag} onEventTracked() : App is in foreground, return"
    }
}
