/*
 * Builds the init() log prefix lazily from the view model's tag.
 */
package app.session

class InitDebuggerErrorLog(private val viewModel: DebuggerViewModel) : Function0<String> {
    override fun invoke(): String {
        return "${viewModel.tag} init(): "
    }
}
