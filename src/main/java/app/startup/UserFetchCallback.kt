/*
 * On a successful user fetch it fires the session-expired event and ignores the user; on failure
 * it falls back to a disposition lookup handled by UserSessionCallback.
 */
package app.startup

import androidx.lifecycle.viewModelScope
import app.usecase.UseCase
import com.talnenor.universal.domain.model.User

class UserFetchCallback(private val viewModel: StartupViewModel) : (Result<User?>) -> Unit {
    override fun invoke(result: Result<User?>) {
        result.fold(
            onSuccess = { _ ->
                viewModel.sessionExpiredEvent.value = null
            },
            onFailure = { _ ->
                viewModel.getDispositionUseCase(viewModel.viewModelScope, UseCase.UseCaseCompanion(), UserSessionCallback(viewModel))
            }
        )
    }
}
