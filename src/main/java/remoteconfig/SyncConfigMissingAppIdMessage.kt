/*
 * Zero-argument function that returns a constant syncConfig log line saying the config API call
 * cannot run without an app id.
 */
package remoteconfig

internal class SyncConfigMissingAppIdMessage(val handler: RemoteConfigHandler) : () -> String {

    override fun invoke(): String = "Core_RemoteConfigHandler syncConfig() : App id missing cannot make config api call."
}
