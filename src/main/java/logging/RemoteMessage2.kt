package logging

/**
 * A message with the log data attached to it.
 *
 * @property message a short summary of the message
 * @property logData key-value data attached to the message
 * @property errorString error text, if any
 */
internal data class RemoteMessage(
    val message: String,
    val logData: List<LogData>,
    val errorString: String?
)
