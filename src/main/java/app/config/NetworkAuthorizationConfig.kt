/*
 * Serializable JWT toggle, default false; @Required makes decoding fail when isJwtEnabled is
 * absent.
 */
package app.config

import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.moengage.core.config.NetworkAuthorizationConfig")
data class NetworkAuthorizationConfig(@Required var isJwtEnabled: Boolean = false)
