/*
 * Supplies, when invoked, the tag-prefixed onLogout() log prefix ending in a colon.
 */
package analytics

internal class LogoutMessage(private val eventTracker: EventTracker) : () -> String {
    override fun invoke(): String {
        return "${eventTracker.tag} onLogout() : "
    }
}
