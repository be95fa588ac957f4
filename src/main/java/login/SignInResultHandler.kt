/*
 * After sign-in, a failure ends loading and shows the mapped message; otherwise the user is loaded
 * with a UseCaseCompanion param, and LoadUserResultHandler ends loading. The Boolean value is not
 * read.
 */
package login

import androidx.lifecycle.viewModelScope
import app.usecase.UseCase

internal class SignInResultHandler
    (
    private val viewModel: LoginViewModel
) :
    (Result<Boolean>) -> Unit {

    override fun invoke(result: Result<Boolean>) {
        val error = result.exceptionOrNull()
        error?.let {
            viewModel.loadingState.onUpdate(false)
            viewModel.handleError(viewModel.resetPasswordUiMapper.mapError(it))
        } ?: viewModel.getUserUseCase(
            viewModel.viewModelScope,
            UseCase.UseCaseCompanion(),
            LoadUserResultHandler(viewModel)
        )
    }
}
