package app.dialog

import android.content.Context
import app.evaluator.SyncTimestampCache
import app.helpers.AppHelpers
import of.SyncTask
import yf.SdkInstance

/**
 * The controller for push amp module.
 *
 * @param sdkInstance The instance reference SDK operations.
 */
internal class PelroTroController(val sdkInstance: SdkInstance) {

    val tag = "PelroTro_5.1.0_PelroTroController"

    /**
     * Set once campaigns were fetched and shown; while set, another sync waits for the sync interval.
     */
    internal var isSyncScheduled = false

    /**
     * Clears the stored sync data.
     */
    internal fun onLogout(context: Context) {
        // Any Throwable is caught so a failed clear cannot break the logout flow.
        try {
            sdkInstance.logger.log {
                "$tag clearData() : "
            }
            PelroTroControllerProvider.getDataManager(context, sdkInstance).localDataSource.clearData()
        } catch (throwable: Throwable) {
            sdkInstance.logger.log(1, throwable) {
                "$tag clearData() : "
            }
        }
    }

    /**
     * Submits a campaign sync if none was done yet or the sync interval has passed.
     *
     * @param isAppOffline If true, a sync interval of 15 minutes is used
     */
    internal fun fetchAndShowCampaignsIfRequired(context: Context, isAppOffline: Boolean) {
        val campaignHandler = CampaignHandler(sdkInstance)
        // Read once so the check below uses one consistent value.
        val syncScheduled = isSyncScheduled
        try {
            val repository = PelroTroControllerProvider.getDataManager(context, campaignHandler.sdkInstance)
            // Example: offline with a last sync at time T, the next sync is allowed from T +
            // 900,000 ms.
            val syncInterval = if (isAppOffline) {
                // 15 minutes
                900000L
            } else {
                AppHelpers.getLatestTimestamp(SyncTimestampCache.timestamps)
            }
            // Before the first successful fetch, the sync runs regardless of the last sync time.
            if (!syncScheduled || repository.getLastSyncTime() + syncInterval <= System.currentTimeMillis()) {
                // The sync runs as a submitted task, so this call returns without waiting for the
                // fetch.
                campaignHandler.sdkInstance.taskHandler.submit(
                    SyncTask(
                        "PUSH_AMP_SERVER_SYNC",
                        true,
                        CampaignSyncAction(campaignHandler, context, isAppOffline)
                    )
                )
            }
        } catch (e: Exception) {
            campaignHandler.sdkInstance.logger.log(1, e, message = FetchCampaignsIfRequiredLog(campaignHandler))
        }
    }
}
