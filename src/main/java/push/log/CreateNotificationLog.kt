/*
 * Builds the log line for the notification-creation callback, prefixed by listener.a; the text is
 * only built when invoked.
 */
package push.log

import com.moengage.pushbase.push.PushMessageListener

internal class CreateNotificationLog(private val listener: PushMessageListener) : Function0<String> {
    override fun invoke(): String {
        return "${listener.a} onCreateNotification() : "
    }
}
