/*
 * Declares storage of the last sync time and the checks on whether syncing may run.
 */
package sync2

import config2.RemoteConfigSettings

interface SyncStore {
    fun clearLastSync()
    fun isSyncConfigured(): Boolean
    fun isSdkEnabled(): Boolean
    fun saveLastSync(time: Long)
    fun getLastSync(): Long
    fun getSyncInfo(): RemoteConfigSettings
}
