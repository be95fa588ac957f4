/*
 * Four debugger states, one of which DebuggerInfo carries as its debuggerStatus.
 */
package debugger2

internal enum class DebuggerStatus {
    LOADING,
    ENABLED,
    DISABLED,
    ERROR
}
