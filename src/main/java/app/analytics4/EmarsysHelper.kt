package app.analytics4

/**
 * Sets up the Emarsys SDK (in-app messages) from the market config; started once by the startup
 * flow.
 */
interface EmarsysHelper {
    fun initialize()
}
