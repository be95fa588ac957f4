/*
 * Builds a log line reporting whether the caller is on the main thread, checked anew at each
 * invocation.
 */
package core.init

import app.utils.isMainThread

internal class MainThreadLog(
    private val handler: InitialisationHandler
) : () -> String {

    override fun invoke(): String {
        return "Core_InitialisationHandler initialiseSdk(): Is SDK initialised on main thread: " + isMainThread()
    }
}
