package app.navigation.actions

/**
 * pop returns a non-null action, so callers check isEmpty before popping.
 */
interface ActionQueue {
    fun isEmpty(): Boolean
    fun push(action: NavigationAction)
    fun pop(): NavigationAction
}
