/*
 * Supplies, when invoked, the tag-prefixed onNotificationClickedForAnotherInstance() log prefix
 * ending in a colon.
 */
package analytics

internal class NotificationClickedMessage(private val eventTracker: EventTracker) :
    () -> String {
    override fun invoke(): String {
        return "${eventTracker.tag} onNotificationClickedForAnotherInstance() : "
    }
}
