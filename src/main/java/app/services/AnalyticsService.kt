package app.services

/**
 * Tells apart the messages that the order tracking page posts through its JavaScript bridge.
 */
class AnalyticsService {
    fun isTaskError(message: String) = message == TASK_ERROR

    fun isActionError(message: String) = message == ACTION_ERROR

    companion object {
        const val TASK_ERROR = "task_error"
        const val ACTION_ERROR = "action_error"
    }
}
