package app.analytics.facebook

/**
 * Sets up the Facebook SDK's logging; started once by the startup flow.
 */
interface FacebookHelper {
    fun initialize()
}
