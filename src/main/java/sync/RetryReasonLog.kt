/*
 * Builds, only when invoked, a tagged log line with the existing retry reasons and response code.
 */
package sync

internal class RetryReasonLog(private val parent: InAppManager, private val retryReasons: String, private val responseCode: Int) : Function0<String> {
    override fun invoke(): String {
        return "${parent.tag} addRetryReason() : existing retryReasons: $retryReasons, responseCode: $responseCode"
    }

}
