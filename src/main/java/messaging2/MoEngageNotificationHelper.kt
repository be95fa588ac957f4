package messaging2

/**
 * Creates the MoEngage push notification channels, once MoEngage has been started.
 */
interface MoEngageNotificationHelper {
    fun setupNotificationChannels()
}
