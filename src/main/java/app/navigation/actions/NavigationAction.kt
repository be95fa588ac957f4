package app.navigation.actions

/**
 * A navigation the app runs, or queues in the ActionQueue until the main screen can run it.
 */
interface NavigationAction {
    /**
     * Label of the graph the action navigates in; null when the action names none.
     */
    val graphName: String?
        get() = null
}
