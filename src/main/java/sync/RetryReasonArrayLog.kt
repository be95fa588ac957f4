/*
 * Builds, only when invoked, a tagged log line listing retry reasons.
 */
package sync

import org.json.JSONArray

internal class RetryReasonArrayLog(private val parent: InAppManager, private val retryReasons: JSONArray) : Function0<String> {
    override fun invoke(): String {
        // The JSONArray is rendered as JSON text.
        return "${parent.tag} addRetryReason() : retryReason: $retryReasons"
    }

}
