/*
 * Builds the log line for the notification-click callback, prefixed by listener.a; the text is
 * built when invoked.
 */
package push.log

import com.moengage.pushbase.push.PushMessageListener

internal class NotificationClickLog(private val listener: PushMessageListener) :
    Function0<String> {
    override fun invoke(): String {
        return "${listener.a} onNotificationClick() : "
    }
}
