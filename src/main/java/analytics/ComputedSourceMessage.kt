/*
 * Builds the log line reporting the computed campaign source, prefixed by the tracker's tag, only
 * when invoked.
 */
package analytics

import app.campaign2.Campaign

internal class ComputedSourceMessage(private val eventTracker: EventTracker, private val source: Campaign) :
    () -> String {
    override fun invoke(): String {
        return "${eventTracker.tag} updateUserSessionIfRequired() : Computed Source: $source"
    }
}
