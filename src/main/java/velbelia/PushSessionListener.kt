package velbelia

/**
 * Listener for push messaging session events.
 */
interface PushSessionListener {

    /**
     * Start, end and reset arrive as three separate events with no arguments.
     */
    fun onSessionStart()

    fun onSessionEnd()

    fun onSessionReset()
}
