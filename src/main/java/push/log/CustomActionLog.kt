/*
 * Builds the log line for a custom-action callback, prefixed by listener.a. When the payload is
 * null, the template prints the word null.
 */
package push.log

import com.moengage.pushbase.push.PushMessageListener

internal class CustomActionLog(
    private val listener: PushMessageListener,
    private val payload: String?,
) : Function0<String> {
    override fun invoke(): String {
        return "${listener.a} handleCustomAction() : Custom action callback. Payload: $payload"
    }
}
