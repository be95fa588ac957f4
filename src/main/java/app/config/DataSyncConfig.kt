package app.config

import kotlinx.serialization.Serializable

/**
 * Data sync settings.
 *
 * @property [isPeriodicSyncEnabled] to enable or disable periodic data sync.
 * @property [periodicSyncInterval] interval between periodic syncs.
 * @property [isBackgroundSyncEnabled] to enable or disable background data sync.
 */
@Serializable
class DataSyncConfig(
    val isPeriodicSyncEnabled: Boolean,
    val periodicSyncInterval: Long,
    val isBackgroundSyncEnabled: Boolean
) {
    /**
     * Lists all three properties in constructor order.
     */
    override fun toString() =
        "(isPeriodicSyncEnabled=$isPeriodicSyncEnabled, periodicSyncInterval=$periodicSyncInterval, isBackgroundSyncEnabled=$isBackgroundSyncEnabled)"

    companion object {
        /**
         * The default enables both periodic and background sync, with periodicSyncInterval set to
         * -1.
         */
        fun createDefault() = DataSyncConfig(
            isPeriodicSyncEnabled = true,
            periodicSyncInterval = -1,
            isBackgroundSyncEnabled = true
        )
    }
}
