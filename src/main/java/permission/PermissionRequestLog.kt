/*
 * Builds the log line for a notification permission request, prefixed with the activity's b, read
 * each time the message is built.
 */
package permission

import com.moengage.pushbase.internal.activity.PermissionActivity

internal class PermissionRequestLog(private val activity: PermissionActivity) : () -> String {

    override fun invoke(): String {
        return "${activity.b} requestNotificationPermission() : Requesting permission"
    }
}
