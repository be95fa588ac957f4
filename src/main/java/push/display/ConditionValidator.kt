package push.display

import android.content.Context
import app.evaluator.LogCanProcessEvaluator
import app.utils.ContextUtils
import app.utils.LogCanProcessAccountDisabled
import app.utils.LogCanProcessResult
import app.utils.LogCanProcessSdkCheck
import app.utils.LogCanProcessStorageDisabled
import org.json.JSONException
import payload.ParsedPayload
import pushbase.richnotification.RichNotificationManager
import sdk.SdkInstance
import template.TemplateInfo

/**
 * Checks that decide whether and how a push campaign is displayed. Each check logs its outcome.
 */
internal class ConditionValidator(private val sdkInstance: SdkInstance) {
    val tag = "PushBase_8.1.0_ConditionValidator"

    /**
     * Checks if a push notification can be shown in the current state of the application.
     *
     * @param context The application context.
     * @return `true` if the push notification can be shown, `false` otherwise.
     *
     * The app has to be enabled in the remote config, the SDK and storage checks have to pass
     * and [ContextUtils.canShowNotification] has to return `true`.
     *
     * If any of these conditions are not met, the function returns `false`, indicating that the notification cannot be shown.
     */
    @Throws(JSONException::class)
    fun canShowPushNotification(context: Context): Boolean {
        sdkInstance.logger.log(
            message = {
                "$tag canShowPushNotificationInCurrentState() : Check if notification can be shown in current state."
            }
        )
        sdkInstance.logger.log(message = LogCanProcessSdkCheck)
        // The account check runs first, so the SDK and storage checks are skipped when the app is
        // disabled.
        if (!sdkInstance.remoteConfig.isAppEnabled) {
            sdkInstance.logger.log(message = LogCanProcessAccountDisabled)
            return false
        }
        // The SDK and storage must both be enabled. Because && short-circuits, isStorageEnabled is
        // not called when the SDK is disabled.
        val canProcess = if (ContextUtils.isSdkEnabled(sdkInstance) &&
            ContextUtils.isStorageEnabled(context, sdkInstance)
        ) {
            true
        } else {
            sdkInstance.logger.log(message = LogCanProcessEvaluator)
            false
        }
        // When either check fails, both the evaluator message and the storage-disabled message are
        // logged.
        if (!canProcess) {
            sdkInstance.logger.log(message = LogCanProcessStorageDisabled)
            return false
        }
        // Reached only when every earlier check passes. Its result is returned unchanged.
        val canShow = ContextUtils.canShowNotification(context, sdkInstance)
        sdkInstance.logger.log(message = LogCanProcessResult(canShow))
        return canShow
    }

    /**
     * Checks that the campaign has an id, a title and a text and that the meta
     * required to display a push is available.
     *
     * @param campaign The campaign to be checked.
     * @return `true` if the minimum display criteria are met, `false` otherwise.
     */
    fun hasMinimumDisplayCriteriaMet2(campaign: ParsedPayload): Boolean {
        sdkInstance.logger.log(
            message = { "$tag hasMinimumDisplayCriteriaMet() : Validating minimum display criteria, campaign-id: ${campaign.campaignId}" }
        )
        // Blank means empty or whitespace only, so a title made only of spaces fails validation.
        if (campaign.campaignId.isBlank() || campaign.content.title().isBlank() ||
            campaign.content.text().isBlank()
        ) {
            sdkInstance.logger.log(
                message = { "$tag hasMinimumDisplayCriteriaMet() : Not a valid payload." }
            )
            return false
        }

        val requiredMeta = sdkInstance.initConfig.pushConfig.campaignMeta

        // A meta version of -1 means the required campaign meta is missing. In that case every
        // campaign is rejected, whatever its payload.
        if (requiredMeta.metaVersion == -1) {
            sdkInstance.logger.log(
                message = { "$tag hasMinimumDisplayCriteriaMet() : required meta to display push is missing" }
            )
            return false
        }
        sdkInstance.logger.log(
            message = { "$tag hasMinimumDisplayCriteriaMet() : Minimum display criteria met, campaign-id: ${campaign.campaignId}" }
        )
        return true
    }

    /**
     * Determines whether the campaign has already been shown.
     *
     * Repeatable campaigns are always treated as not shown; for the others the campaign repository is queried.
     *
     * @param context The Android application context.
     * @param campaign The campaign to check.
     * @return `true` if the campaign has already been shown, `false` otherwise.
     */
    fun isCampaignAlreadyShown2(context: Context, campaign: ParsedPayload): Boolean {
        sdkInstance.logger.log(
            message = { "$tag isCampaignAlreadyShown() : Checking if campaign is shown, campaign-id: ${campaign.campaignId}" }
        )

        val campaignRepository = RepositoryProvider.campaignRepository(context, sdkInstance)
        // Repeatable campaigns skip the stored lookup, so they can be shown again.
        if (CampaignUtils.isRepeatable(campaign.options)) {
            sdkInstance.logger.log(
                message = { "$tag isCampaignAlreadyShown() : Campaign is not shown yet, will try to show, campaign-id: ${campaign.campaignId}" }
            )
            return false
        }
        // A non-repeatable campaign is shown at most once; a recorded id blocks any later display.
        if (campaignRepository.dao.isCampaignShown(campaign.campaignId)) {
            sdkInstance.logger.log(
                message = { "$tag isCampaignAlreadyShown() : Campaign already shown, ignoring. campaign-id: ${campaign.campaignId}" }
            )
            return true
        }
        sdkInstance.logger.log(
            message = { "$tag isCampaignAlreadyShown() : Campaign is not shown yet, will try to show, campaign-id: ${campaign.campaignId}" }
        )
        return false
    }

    /**
     * Method to determine if the template of the campaign is supported
     */
    fun isTemplateSupported2(context: Context, campaign: ParsedPayload): Boolean {
        // Short-circuits: the handler check and the template check run only when the template is
        // enabled.
        val isTemplateSupported = campaign.templateConfig.isEnabled &&
            RichNotificationManager.handler != null &&
            RichNotificationManager.isTemplateSupported(
                context = context,
                campaign = campaign,
                sdkInstance = sdkInstance
            )
        sdkInstance.logger.log(
            message = {
                "$tag isTemplateSupported() : isTemplateSupported? $isTemplateSupported"
            }
        )
        return isTemplateSupported
    }

    /**
     * Checks whether the template has to be updated, either because an update is available or it is forced.
     */
    fun isTemplateUpdateRequired2(templateInfo: TemplateInfo): Boolean {
        // A forced update applies even when no update is available.
        val required = templateInfo.isUpdateAvailable || templateInfo.isForced
        sdkInstance.logger.log(
            message = { "$tag isTemplateUpdateRequired() : is template update required? $required" }
        )

        return required
    }
}
