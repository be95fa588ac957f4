// Stand-in for the MoEngage SDK (com.moengage), which no registry serves, for this port.
// The SDK's initialisation config, as the app's MoEngage set-up fills it in; kept in memory only.
package com.moengage.core.config

import com.moengage.core.DataCenter

class InitConfig(val appId: String, val dataCenter: DataCenter) {
    var push: PushConfig = PushConfig()
    var log: LogConfig = LogConfig(0, false)
}

/**
 * How pushes are shown (meta) and whether the SDK registers for an FCM token itself (fcm).
 */
class PushConfig {
    var meta: NotificationConfig? = null
    var fcm: FcmConfig = FcmConfig(true)
}

/**
 * The notification icons (drawable ids) and accent colour (colour id) the SDK's pushes use.
 */
class NotificationConfig(
    val smallIcon: Int,
    val largeIcon: Int,
    val notificationColor: Int,
    val isMultipleNotificationInDrawerEnabled: Boolean,
    val isBuildingBackStackEnabled: Boolean
)

/**
 * With isRegistrationEnabled false the app fetches and passes the FCM token itself.
 */
class FcmConfig(val isRegistrationEnabled: Boolean)

/**
 * The SDK's log level (0 none .. 5 verbose) and whether it logs in release builds.
 */
class LogConfig(val level: Int, val isEnabledForReleaseBuild: Boolean)
