/*
 * Final step after sign-in: ends loading first, then sets accountExists to true on success or to
 * false for NoAccountFound, while any other error is mapped and shown.
 */
package login

import com.talnenor.universal.domain.exception.AccountException
import com.talnenor.universal.domain.model.User

internal class LoadUserResultHandler
    (
    private val viewModel: LoginViewModel
) : (Result<User>) -> Unit {

    override fun invoke(result: Result<User>) {
        val error = result.exceptionOrNull()
        viewModel.loadingState.onUpdate(false)
        error?.let {
            when (it) {
                is AccountException.NoAccountFound -> viewModel.accountExists.onUpdate(false)
                else -> viewModel.handleError(viewModel.resetPasswordUiMapper.mapError(it))
            }
        } ?: viewModel.accountExists.onUpdate(true)
    }
}
