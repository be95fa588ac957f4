/*
 * Serializable logging settings; defaultConfig() gives level 3 with isEnabledForReleaseBuild
 * false.
 */
package app.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.moengage.core.config.LogConfig")
data class LogConfig(
    val level: Int = 3,
    val isEnabledForReleaseBuild: Boolean = false
) {
    companion object {
        fun defaultConfig() = LogConfig()
    }
}
