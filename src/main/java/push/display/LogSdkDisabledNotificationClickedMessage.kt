/*
 * Lazily builds the log line reporting a disabled SDK during click logging.
 */
package push.display

internal class LogSdkDisabledNotificationClickedMessage(
    private val helper: PushHelper
) : () -> String {
    override fun invoke(): String {
        return "${helper.tag} logNotificationClicked() : SDK Disabled."
    }
}
