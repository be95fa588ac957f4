/*
 * Supplies, when invoked, a tag-prefixed log line saying no session existed, so one is created.
 */
package analytics

internal class NewSessionCreatedMessage(private val eventTracker: EventTracker) : () -> String {
    override fun invoke(): String {
        return "${eventTracker.tag} onEventTracked() : No existing session, creating new one."
    }
}
