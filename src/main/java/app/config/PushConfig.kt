/*
 * Serializable push settings that join a token retry interval (default 20, required when decoding)
 * with notification, FCM and push-kit sub-configs, which defaultConfig() fills in.
 */
package app.config

import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.moengage.core.config.PushConfig")
data class PushConfig(@Required var tokenRetryInterval: Long = 20,
                      var meta: NotificationConfig,
                      var fcm: FcmConfig,
                      var pushKit: PushKitConfig) {
    override fun toString(): String {
        return "(tokenRetryInterval=$tokenRetryInterval, meta=$meta, fcm=$fcm, pushKit=$pushKit)"
    }

    companion object {
        /**
         * Both icons and the color are -1, multiple drawer notifications are off, back stack is
         * on, and the large icon keeps its default of true.
         */
        internal fun defaultConfig() = PushConfig(
            meta = NotificationConfig(
                -1, -1,
                -1, false,
                true
            ),
            fcm = FcmConfig(true),
            pushKit = PushKitConfig()
        )
    }
}
