/*
 * Supplies, when invoked, the tag-prefixed updateUserSessionIfRequired() log prefix; its text
 * matches UpdateUserSessionCheckMessage.
 */
package analytics

internal class UpdateUserSessionMessage(private val eventTracker: EventTracker) :
    () -> String {
    override fun invoke(): String {
        return "${eventTracker.tag} updateUserSessionIfRequired() : "
    }
}
