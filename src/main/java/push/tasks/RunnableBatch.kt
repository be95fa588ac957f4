/*
 * Runs its runnables in two passes: first every PriorityTask in list order, then the remaining
 * runnables in list order.
 */
package push.tasks

class RunnableBatch(val runnables: List<Runnable>) : Runnable {

    override fun run() {
        // Priority tasks run before all other runnables
        val priorityTasks = runnables.filterIsInstance<PriorityTask>()
        for (runnable in priorityTasks) {
            runnable.run()
        }
        val otherRunnables = runnables.minus(priorityTasks)
        for (runnable in otherRunnables) {
            runnable.run()
        }
    }

}
