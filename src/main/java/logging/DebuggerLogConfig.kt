/*
 * Serializable logging settings holding a log level, an enable flag and an expiry time.
 */
package logging

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Explicit serial names fix the encoded class and field names, so renaming Kotlin members keeps
 * the format.
 */
@Serializable
@SerialName("com.moengage.core.internal.model.logging.DebuggerLogConfig")
internal data class DebuggerLogConfig(
    @SerialName("logLevel") val logLevel: Int,
    @SerialName("isLoggingEnabled") val isLoggingEnabled: Boolean,
    @SerialName("expiryTime") val expiryTime: Long,
)
