/*
 * Declares tracking of an event by name, plus a check on the current tab name.
 */
package app.navigation2

internal interface ScreenEventHandler {
    fun trackEvent(name: String?)
    fun shouldTrack(currentTabName: String?): Boolean
}
