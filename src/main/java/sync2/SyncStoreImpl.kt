/*
 * Keeps the last sync time under the preference key last_message_sync and answers sync and SDK
 * checks by asking ContextUtils, InstanceRegistry's remote manager and ActionContext.
 */
package sync2

import android.content.Context
import config2.RemoteConfigSettings
import app.evaluator.InstanceRegistry
import instance.SdkInstance
import app.config2.ComponentBundle
import utils.ActionContext
import app.utils.ContextUtils

internal class SyncStoreImpl(
    private val context: Context,
    private val storage: ComponentBundle,
    private val sdkInstance: SdkInstance,
) : SyncStore {
    /**
     * The write and read below use this same key, so a key changed in only one place would lose
     * the stored time.
     */
    override fun clearLastSync() {
        storage.preference.remove("last_message_sync")
    }

    override fun isSyncConfigured(): Boolean {
        return InstanceRegistry
            .getRemoteManager(context, sdkInstance)
            .getSyncState()
            .isEnabled
    }

    /**
     * Returns true only when the SDK is enabled and sync is configured; any other case is logged
     * as the SDK being disabled.
     */
    override fun isSdkEnabled(): Boolean {
        val isSdkEnabled = ContextUtils.isSdkEnabled(sdkInstance)
        if (isSdkEnabled && ContextUtils.isSyncConfigured(context, sdkInstance)) {
            return true
        }
        sdkInstance.logger.log { "isSdkEnabled() : SDK is disabled" }
        return false
    }

    override fun saveLastSync(time: Long) {
        storage.preference.putLong("last_message_sync", time)
    }

    override fun getLastSync(): Long = storage.preference.getLong("last_message_sync")

    override fun getSyncInfo(): RemoteConfigSettings {
        return ActionContext.createSyncInfo(context, sdkInstance)
    }
}
