/*
 * Lazily builds a fixed, otherwise empty log line tagged for notification channel setup.
 */
package push.display

import com.moengage.pushbase.internal.a_2

internal class SetUpNotificationChannelsMessage(
    private val helper: a_2,
) : () -> String {
    override fun invoke(): String {
        return "PushBase_8.1.0_PushHelper setUpNotificationChannels() : "
    }
}
