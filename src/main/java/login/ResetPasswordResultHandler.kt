/*
 * Handles the reset answer. A failure ends loading and shows the mapped message, while a success
 * signs in with the stored email and otp, which resetPassword fills with the new password, and
 * keeps loading on. Without an email it only ends loading.
 */
package login

import account.usecase.LoginUseCase
import androidx.lifecycle.viewModelScope

internal class ResetPasswordResultHandler
    (
    private val viewModel: LoginViewModel,
    private val otp: String,
) : (Result<Boolean>) -> Unit {

    override fun invoke(result: Result<Boolean>) {
        val error = result.exceptionOrNull()
        error?.let {
            viewModel.loadingState.onUpdate(false)
            viewModel.handleError(viewModel.resetPasswordUiMapper.mapError(it))
        } ?: run {
            viewModel.email?.let { email ->
                viewModel.passwordSignInUserUseCase(
                    viewModel.viewModelScope,
                    LoginUseCase.Param(email.email, otp),
                    SignInResultHandler(viewModel)
                )
            } ?: viewModel.loadingState.onUpdate(false)
        }
    }
}
