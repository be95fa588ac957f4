/*
 * Shows a failure as a message from the login error mapper; a success is ignored and the loading
 * state is left untouched.
 */
package login

internal class ErrorResultHandler
    (
    private val viewModel: LoginViewModel
) : (Result<Any?>) -> Unit {

    override fun invoke(result: Result<Any?>) {
        val error = result.exceptionOrNull()
        error?.let {
            viewModel.handleError(viewModel.resetPasswordUiMapper.mapError(it))
        }
    }

}
