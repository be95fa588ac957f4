/*
 * Builds the enableDebuggerLogs() log prefix lazily, as a message supplier.
 */
package app.session

class EnableDebuggerLogsLog(private val viewModel: DebuggerViewModel) : Function0<String> {
    override fun invoke(): String {
        return "${viewModel.tag} enableDebuggerLogs(): "
    }
}
