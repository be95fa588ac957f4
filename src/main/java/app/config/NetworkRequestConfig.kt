package app.config

import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Network request configuration
@Serializable
@SerialName("com.moengage.core.config.NetworkRequestConfig")
data class NetworkRequestConfig(
    var networkDataSecurityConfig: NetworkDataSecurityConfig, // network data security configuration
    val networkAuthorizationConfig: NetworkAuthorizationConfig, // network data authorization configuration
    @Required val shouldCacheConnection: Boolean = true // if connection should be cached or not
) {
    /**
     * Encryption and JWT are off here. Connection caching stays on through its own default.
     */
    companion object {
        fun defaultConfig(): NetworkRequestConfig {
            return NetworkRequestConfig(
                networkDataSecurityConfig = NetworkDataSecurityConfig(isEncryptionEnabled = false),
                networkAuthorizationConfig = NetworkAuthorizationConfig()
            )
        }
    }
}
