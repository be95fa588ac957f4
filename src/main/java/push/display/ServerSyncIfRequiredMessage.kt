/*
 * Lazily builds the helper-tagged log line announcing the server sync check.
 */
package push.display

internal class ServerSyncIfRequiredMessage(private val helper: PushHelper) : () -> String {
    override fun invoke(): String {
        return "${helper.tag} serverSyncIfRequired() : Sync APIs if required."
    }
}
