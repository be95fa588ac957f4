/*
 * Lazily builds the click-logging log line, prefixed with the helper's tag.
 */
package push.display

internal class LogNotificationClickedMessage(
    private val helper: PushHelper
) : () -> String {
    override fun invoke(): String {
        return "${helper.tag} logNotificationClicked() : "
    }
}
