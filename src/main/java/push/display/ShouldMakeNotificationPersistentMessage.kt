/*
 * Lazily builds the validator-tagged log line reporting whether the notification should be made
 * persistent.
 */
package push.display

internal class ShouldMakeNotificationPersistentMessage(
    private val validator: ConditionValidator,
    private val persistent: Boolean
) : () -> String {
    override fun invoke(): String {
        return "${validator.tag} shouldMakeNotificationPersistent() : should " +
            "make notification persistent? $persistent"
    }
}
