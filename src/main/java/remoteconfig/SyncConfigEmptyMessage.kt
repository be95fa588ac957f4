/*
 * Zero-argument function that returns only the syncConfig tag prefix, with a trailing space and no
 * message.
 */
package remoteconfig

internal class SyncConfigEmptyMessage(val handler: RemoteConfigHandler) : () -> String {

    override fun invoke(): String = "Core_RemoteConfigHandler syncConfig() : "
}
