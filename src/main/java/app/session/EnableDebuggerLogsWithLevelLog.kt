/*
 * Builds the enableDebuggerLogs() log message with the level lazily, for example "… logLevel = 3".
 */
package app.session

class EnableDebuggerLogsWithLevelLog(
    private val viewModel: DebuggerViewModel,
    private val logLevel: Int,
) : Function0<String> {
    override fun invoke(): String {
        return "${viewModel.tag} enableDebuggerLogs(): logLevel = $logLevel"
    }
}
