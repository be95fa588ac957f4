/*
 * Immutable data class of nine strings and a DebuggerStatus; generated equals, hashCode and copy
 * use all ten.
 */
package debugger2

internal data class DebuggerInfo(
    val subject: String,
    val debuggerStatus: DebuggerStatus,
    val logLevel: String,
    val startTime: String,
    val endTime: String,
    val workspaceId: String,
    val environment: String,
    val deviceId: String,
    val uniqueId: String,
    val timeZone: String
)
