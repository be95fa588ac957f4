/*
 * Fetches campaign data remotely, but only when sync is configured, both remote-config switches
 * are on and the SDK is enabled. It saves the sync time after a successful fetch. All other
 * SyncStore and RemoteCampaignSource members are delegated directly to the two sources.
 */
package pelrotro.campaign.repository

import com.moengage.core.internal.exception.NetworkRequestDisabledException
import com.moengage.core.internal.exception.NetworkRequestFailedException
import com.moengage.pushamp.internal.model.CampaignData
import core.Failure
import core.SdkInstance
import core.Success
import flags.DebugFlags
import inbox.RemoteCampaignSource
import request.TimedRequest
import sync2.SyncStore

internal class CampaignRepository(
    private val localSource: SyncStore,
    private val remoteSource: RemoteCampaignSource,
    private val sdkInstance: SdkInstance
) : SyncStore by localSource, RemoteCampaignSource by remoteSource {
    
    fun fetchCampaign(force: Boolean): CampaignData {
        val remoteConfig = sdkInstance.remoteConfig
        // If any check fails, the exception is thrown before a request is built or sent.
        if (!(localSource.isSyncConfigured() &&
                    remoteConfig.isEnabled &&
                    remoteConfig.pelroTro.isEnabled &&
                    localSource.isSdkEnabled())
        ) throw NetworkRequestDisabledException("Account/SDK/Feature disabled.")

        val request = TimedRequest(
            syncInfo = localSource.getSyncInfo(),
            lastSyncTime = localSource.getLastSync(),
            forceSync = force,
            updateFailureAttempts = !DebugFlags.isEnabled
        )
        val result = remoteSource.fetchCampaigns(request)
        return when(result) {
            is Success -> {
                // The last-sync time is stored only on success, so a failed fetch leaves the
                // earlier time for the next request.
                val time = System.currentTimeMillis()
                localSource.saveLastSync(time)
                result.data as CampaignData
            }
            is Failure -> throw NetworkRequestFailedException()
        }
    }
}
