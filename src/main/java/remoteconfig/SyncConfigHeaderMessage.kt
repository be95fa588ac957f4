/*
 * Zero-argument function that returns the syncConfig tag ending in a colon, with no trailing
 * space.
 */
package remoteconfig

internal class SyncConfigHeaderMessage(val handler: RemoteConfigHandler) : () -> String {

    override fun invoke(): String = "Core_RemoteConfigHandler syncConfig() :"
}
