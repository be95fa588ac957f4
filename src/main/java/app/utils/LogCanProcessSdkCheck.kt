/*
 * Lambda returning the log message that announces the current-state request check.
 */
package app.utils

private val LogCanProcessSdkCheck =
    { "Core_Utils canProcessRequestInCurrentState() : Check if SDK can process request  in current state." }
