/*
 * Supplies, when invoked, the tag-prefixed onSdkEnabled() log prefix ending in a colon.
 */
package analytics

internal class SdkEnabledMessage(private val eventTracker: EventTracker) : () -> String {
    override fun invoke(): String {
        return "${eventTracker.tag} onSdkEnabled() : "
    }
}
