/*
 * Lazily builds the log line, using the validator's tag, that announces the previous-campaign
 * dismissal check for the given campaign id.
 */
package push.display

import payload.ParsedPayload

internal class ShouldDismissPreviousCampaignMessage(
    private val validator: ConditionValidator,
    private val campaign: ParsedPayload
) : () -> String {
    override fun invoke(): String {
        return "${validator.tag} shouldDismissPreviousCampaign() : Checking if previous campaign should " +
            "be dismissed, campaign-id: ${campaign.campaignId}"
    }
}
