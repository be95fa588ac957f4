/*
 * Lazily builds the validator-tagged log line reporting whether the previous campaign should be
 * dismissed.
 */
package push.display

internal class ShouldDismissPreviousCampaignResultMessage(
    private val validator: ConditionValidator,
    private val result: Boolean
) : () -> String {
    override fun invoke(): String {
        return "${validator.tag} shouldDismissPreviousCampaign() : should " +
            "previous campaign be dismissed? $result"
    }
}
