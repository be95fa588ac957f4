/*
 * Builds the updateDebuggerExpiry() log prefix lazily from the view model's tag.
 */
package app.session

class UpdateDebuggerExpiryLog(private val viewModel: DebuggerViewModel) : Function0<String> {
    override fun invoke(): String {
        return "${viewModel.tag} updateDebuggerExpiry(): "
    }
}
