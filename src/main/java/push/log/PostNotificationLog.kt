/*
 * Builds the log line for the callback after a notification is shown, prefixed by listener.a; the
 * text is built when invoked.
 */
package push.log

import com.moengage.pushbase.push.PushMessageListener

internal class PostNotificationLog(private val listener: PushMessageListener) : Function0<String> {
    override fun invoke(): String {
        return "${listener.a} onPostNotificationReceived() : Callback after notification shown"
    }
}
