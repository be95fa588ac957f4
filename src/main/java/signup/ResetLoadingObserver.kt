/*
 * Ignores whether the result succeeded, clears loading and fires the reset-loading event.
 */
package signup

class ResetLoadingObserver(private val viewModel: SignupViewModel) : (Result<Boolean>) -> Unit {
    override fun invoke(result: Result<Boolean>) {
        viewModel.loadingState.value = false
        viewModel.resetLoadingEvent.value = null
    }
}
