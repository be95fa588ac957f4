/*
 * Builds the log message for failures in fetchAndShowCampaignsIfRequired, using the handler's tag.
 */
package app.dialog

internal class FetchCampaignsIfRequiredLog(
    private val handler: CampaignHandler
) : Function0<String> {
    override fun invoke(): String {
        return "${handler.tag} fetchAndShowCampaignsIfRequired() "
    }
}
