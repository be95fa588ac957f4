/*
 * Supplies a fixed log message prefix for campaign syncing whenever invoked.
 */
package cards

internal object SyncCampaignsLogger : () -> String {
    override fun invoke(): String {
        return "Core_CardManager syncCampaignsIfRequired(): "
    }
}
