/*
 * Builds, only when invoked, a tagged log line announcing session info appended to meta.
 */
package sync

internal class SessionInfoAppendLog(private val parent: ActionCallback) : Function0<String> {
    override fun invoke(): String {
        return "${parent.tag} appendSessionInfo() : Appending Session Info to meta."
    }

}
