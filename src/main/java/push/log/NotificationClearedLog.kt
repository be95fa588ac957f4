/*
 * Builds the log line reporting a cleared notification, prefixed by listener.a; the text is built
 * when invoked.
 */
package push.log

import com.moengage.pushbase.push.PushMessageListener

internal class NotificationClearedLog(private val listener: PushMessageListener) :
    Function0<String> {
    override fun invoke(): String {
        return "${listener.a} onNotificationCleared() : Callback for notification cleared."
    }
}
