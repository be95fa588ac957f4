/*
 * Builds the log line reporting a received notification, prefixed by listener.a; the text is built
 * when invoked.
 */
package push.log

import com.moengage.pushbase.push.PushMessageListener

internal class NotificationReceivedLog(private val listener: PushMessageListener) :
    Function0<String> {
    override fun invoke(): String {
        return "${listener.a} onNotificationReceived() : Callback for notification received."
    }
}
