/*
 * Lazily builds a fixed log line for a notification permission request when permission is already
 * granted.
 */
package push.display

import com.moengage.pushbase.internal.a_2

internal class RequestPermissionAlreadyGrantedMessage(
    private val helper: a_2,
) : () -> String {
    override fun invoke(): String {
        return "PushBase_8.1.0_PushHelper requestNotificationPermission() : notification permission already granted."
    }
}
