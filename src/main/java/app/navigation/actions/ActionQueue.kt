package app.navigation.actions

/**
 * pop returns null when the queue is empty.
 */
interface ActionQueue {
    fun isEmpty(): Boolean
    fun push(action: NavigationAction)
    fun pop(): NavigationAction?
}
