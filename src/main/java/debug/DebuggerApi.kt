package debug

import logging.DebuggerLogConfig

/**
 * Debugger related APIs
 */
interface DebuggerApi {
    /**
     * Tracks opening of the debugger
     */
    fun trackDebuggerOpen()

    /**
     * Enables the debugger for the SDK instance this API was created with.
     */
    fun enableDebugger()

    /**
     * Returns the debugger token
     */
    fun getDebuggerToken(): String

    /**
     * Sets the debugger log config
     */
    fun setDebuggerListener(debuggerLogConfig: DebuggerLogConfig)

    /**
     * Returns the current debugger log config.
     * @return DebuggerLogConfig - if set
     * @return null - None
     */
    fun getDebuggerListener(): DebuggerLogConfig?

    /**
     * Returns debugger url
     */
    fun getDebuggerUrl(): String
}
