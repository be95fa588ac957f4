/*
 * Serializable wrapper for one environment value, and defaultConfig() uses the DEFAULT constant.
 * Its serial name is fixed and does not follow this Kotlin package.
 */
package app.config

import environment.MoEngageEnvironment
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.moengage.core.config.MoEngageEnvironmentConfig")
data class MoEngageEnvironmentConfig(val environment: MoEngageEnvironment) {
    companion object {
        fun defaultConfig() = MoEngageEnvironmentConfig(MoEngageEnvironment.DEFAULT)
    }
}
