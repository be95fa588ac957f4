/*
 * Zero-argument function that returns a constant syncConfig log line announcing an attempt to sync
 * config.
 */
package remoteconfig

internal class SyncConfigStartMessage(val handler: RemoteConfigHandler) : () -> String {

    override fun invoke(): String = "Core_RemoteConfigHandler syncConfig() : Will try to Syncing config"
}
