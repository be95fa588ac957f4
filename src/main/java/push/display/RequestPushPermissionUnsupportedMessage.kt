/*
 * Lazily builds a fixed log line stating that permission cannot be requested below Android 13.
 */
package push.display

import com.moengage.pushbase.internal.a_2

internal class RequestPushPermissionUnsupportedMessage(
    private val helper: a_2,
) : () -> String {
    override fun invoke(): String {
        return "PushBase_8.1.0_PushHelper requestPushPermission() : Cannot request permission on devices below Android 13"
    }
}
