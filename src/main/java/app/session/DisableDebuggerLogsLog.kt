/*
 * Builds the disableDebuggerLogs() log prefix lazily, as a message supplier.
 */
package app.session

class DisableDebuggerLogsLog(private val viewModel: DebuggerViewModel) : Function0<String> {
    override fun invoke(): String {
        return "${viewModel.tag} disableDebuggerLogs(): "
    }
}
