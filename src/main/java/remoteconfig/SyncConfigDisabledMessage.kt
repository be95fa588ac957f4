/*
 * Zero-argument function that returns a constant syncConfig log line saying the SDK is disabled.
 */
package remoteconfig

internal class SyncConfigDisabledMessage(val handler: RemoteConfigHandler) : () -> String {

    override fun invoke(): String = "Core_RemoteConfigHandler syncConfig() : SDK Disabled."
}
