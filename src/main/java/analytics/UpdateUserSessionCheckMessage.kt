/*
 * Supplies, when invoked, the tag-prefixed updateUserSessionIfRequired() log prefix; its text
 * matches UpdateUserSessionMessage.
 */
package analytics

internal class UpdateUserSessionCheckMessage(private val eventTracker: EventTracker) : () -> String {
    override fun invoke(): String {
        return "${eventTracker.tag} updateUserSessionIfRequired() : "
    }
}
