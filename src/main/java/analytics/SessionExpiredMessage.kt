/*
 * Supplies, when invoked, a tag-prefixed onEventTracked() log line saying the session expired.
 */
package analytics

internal class SessionExpiredMessage(private val eventTracker: EventTracker) : () -> String {
    override fun invoke(): String {
        return "${eventTracker.tag} onEventTracked() : Session expired."
    }
}
