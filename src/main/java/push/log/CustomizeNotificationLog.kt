/*
 * Builds the log line for notification customization, prefixed by listener.a. The Bundle is
 * appended through its toString().
 */
package push.log

import android.os.Bundle
import com.moengage.pushbase.push.PushMessageListener

internal class CustomizeNotificationLog(
    private val listener: PushMessageListener,
    private val payload: Bundle,
) : Function0<String> {
    override fun invoke(): String {
        return "${listener.a} customizeNotification() : Payload: " + payload
    }
}
