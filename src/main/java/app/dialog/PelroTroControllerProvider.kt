/*
 * Caches one PelroTroController and one CampaignRepository per SDK instance, keyed by instanceId.
 * Each getter first reads its map without locking. On a miss, it re-reads under the class lock
 * before building and storing a new object, so concurrent first calls for one instance end with a
 * single stored object. The repository combines a SyncStoreImpl for local data with a
 * RemoteCampaignRepository for server calls.
 */
package app.dialog

import android.content.Context
import app.evaluator.InstanceRegistry
import app.storage4.CoreInstanceProvider
import app.utils.ContextUtils
import inbox.ApiContext
import inbox.RemoteCampaignRepository
import pelrotro.campaign.repository.CampaignRepository
import sync2.SyncStoreImpl
import yf.SdkInstance

/**
 * Provider class for various classes and instances.
 *
 */
internal object PelroTroControllerProvider {

    val controllerMap = mutableMapOf<String, PelroTroController>()
    fun getController(sdkInstance: SdkInstance): PelroTroController {
        val controller = controllerMap[sdkInstance.instanceMeta.instanceId]
        return controller ?: synchronized(this::class.java) {
            return controllerMap[sdkInstance.instanceMeta.instanceId]
                ?: PelroTroController(sdkInstance).also {
                    controllerMap[sdkInstance.instanceMeta.instanceId] = it
                }
        }
    }

    val dataManagerMap = mutableMapOf<String, CampaignRepository>()
    fun getDataManager(context: Context, sdkInstance: SdkInstance): CampaignRepository {
        // Every dependency is built with this context rather than the caller's, since the
        // repository outlives the call and stays in the map.
        val appContext = ContextUtils.getApplicationContext(context)
        val dataManager = dataManagerMap[sdkInstance.instanceMeta.instanceId]
        return dataManager ?: synchronized(this::class.java) {
            // The return inside the inline synchronized block exits getDataManager directly, so a
            // value found on the second read is returned without building anything.
            return dataManagerMap[sdkInstance.instanceMeta.instanceId]
                ?: CampaignRepository(
                    localDataSource = SyncStoreImpl(
                        context = appContext,
                        storageProvider = CoreInstanceProvider.getController(
                            context = appContext,
                            sdkInstance = sdkInstance
                        ),
                        sdkInstance = sdkInstance
                    ),
                    remoteDataSource = RemoteCampaignRepository(
                        sdkInstance,
                        ApiContext(
                            sdkInstance,
                            InstanceRegistry.getPushHandler(appContext, sdkInstance)
                        )
                    ),
                    sdkInstance
                ).also {
                    dataManagerMap[sdkInstance.instanceMeta.instanceId] = it
                }
        }
    }
}
