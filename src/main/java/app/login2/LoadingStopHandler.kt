/*
 * Result callback that ignores the outcome and only switches the view model's loading indicator
 * off.
 */
package app.login2

internal class LoadingStopHandler(private val viewModel: LoginViewModel) : (Result<Any?>) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") result: Result<Any?>) {
        viewModel.loadingState.emit(false)
    }
}
