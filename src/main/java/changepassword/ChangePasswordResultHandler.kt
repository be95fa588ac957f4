/*
 * Ends loading, then reports a failure as a mapped message or fires changePasswordEvent;
 * ChangePasswordViewModel already turns a false answer into WrongPassword.
 */
package changepassword

internal class ChangePasswordResultHandler
    (
    private val viewModel: ChangePasswordViewModel
) :
    (Result<Boolean>) -> Unit {

    override fun invoke(result: Result<Boolean>) {
        val error = result.exceptionOrNull()
        viewModel.loadingState.onUpdate(false)
        error?.let {
            viewModel.handleError(viewModel.changePasswordUiMapper.mapError(it))
        } ?: viewModel.changePasswordEvent.onUpdate(null)
    }
}
