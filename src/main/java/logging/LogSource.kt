/*
 * Names two log sources: remote config and the SDK debugger.
 */
package logging

internal enum class LogSource {
    REMOTE_CONFIG,
    SDK_DEBUGGER
}
