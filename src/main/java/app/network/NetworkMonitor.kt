/*
 * Contract for starting monitoring with available and lost callbacks and for stopping it again.
 */
package app.network

interface NetworkMonitor {
    fun startMonitoring(onAvailable: () -> Unit, onLost: () -> Unit)
    fun stopMonitoring()
}
