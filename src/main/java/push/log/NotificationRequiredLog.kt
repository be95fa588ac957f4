/*
 * Builds the log line for the notification-required check, prefixed by listener.a; the text is
 * built when invoked.
 */
package push.log

import com.moengage.pushbase.push.PushMessageListener

internal class NotificationRequiredLog(private val listener: PushMessageListener) :
    Function0<String> {
    override fun invoke(): String {
        return "${listener.a} isNotificationRequired() : "
    }
}
