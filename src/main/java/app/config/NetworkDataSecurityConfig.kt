package app.config

import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.moengage.core.config.NetworkDataSecurityConfig")
data class NetworkDataSecurityConfig(
    val isEncryptionEnabled: Boolean, // if encryption is enabled
    @Required val encryptionEncodedDebugKey: String = "", // encoded encryption key for debug build
    @Required val encryptionEncodedReleaseKey: String = "" // encoded encryption key for release build
) {
    /**
     * The debug key is left out of this text.
     */
    override fun toString(): String {
        return "NetworkDataSecurityConfig(isEncryptionEnabled=$isEncryptionEnabled, encryptionKey=$encryptionEncodedReleaseKey)"
    }
}
