/*
 * Fetches campaigns through the instance's cached repository and passes each returned entry to a
 * shared a_2 instance. fetchAndShowCampaigns calls fetchCampaign and hands its syncDataResponse to
 * showCampaigns. Only then does it mark the instance's controller as synced, so a failing fetch or
 * show leaves the flag unchanged. A disabled account or SDK is logged as such and ends the call;
 * every other exception is logged and swallowed.
 */
package app.dialog

import android.content.Context
import com.moengage.core.internal.exception.NetworkRequestDisabledException
import com.moengage.pushbase.internal.a_2
import yf.SdkInstance

/**
 * The implementation to handle campaign fetch and showing.
 */
internal class CampaignHandler(val sdkInstance: SdkInstance) {

    val tag = "PelroTro_5.1.0_CampaignHandler"

    /**
     * To fetch the campaigns and show them.
     *
     * @param isOfflineLog Flag passed on to the campaign fetch
     */
    fun fetchAndShowCampaigns(context: Context, isOfflineLog: Boolean) {
        try {
            sdkInstance.logger.log { "$tag fetchAndShowMessages() : " }
            showCampaigns(
                context,
                PelroTroControllerProvider
                    .getDataManager(context, sdkInstance)
                    .fetchCampaign(
                        isOfflineLog
                    ).syncDataResponse
            )
            val controller = PelroTroControllerProvider.getController(sdkInstance)
            controller.isSyncScheduled = true
        } catch (exception: Exception) {
            if (exception is NetworkRequestDisabledException) {
                sdkInstance.logger.log(1) { "$tag fetchAndShowCampaigns() : Account or SDK Disabled." }
                return
            }
            sdkInstance.logger.log(1, exception) { "$tag fetchAndShowCampaigns() " }
        }
    }

    /**
     * To show fetched campaigns.
     */
    fun showCampaigns(context: Context, syncData: List<Map<String, String>>) {
        sdkInstance.logger.log { "$tag showCampaigns() : " }
        // An empty list shows nothing but still lets fetchAndShowCampaigns set the sync flag.
        syncData.forEach { syncResponse ->
            sdkInstance.logger.log { "$tag showCampaigns(): ${syncResponse.toString()}" }
            // Creates a_2.b once if it is absent, checking again under the class lock so that two
            // threads do not both create it.
            val pushHandler = a_2.b ?: synchronized(a_2::class.java) {
                val instance = a_2.b ?: a_2()
                a_2.b = instance
                instance
            }
            pushHandler.e(context, syncResponse)
        }
    }
}
