package app.analytics.moengage

/**
 * Starts MoEngage when the market config enables it; started once by the startup flow.
 */
interface MoEngageHelper {
    fun initMoEngage()
}
