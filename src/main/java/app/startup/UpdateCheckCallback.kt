/*
 * Handles the update check result: on success it publishes a flexible or immediate update state,
 * then starts both the resource load and the disposition lookup. On failure it reports the error.
 */
package app.startup

import androidx.lifecycle.viewModelScope
import com.talnenor.universal.domain.model.AppUpdateState
import logging.Logger as Logger2
import app.usecase.UseCase

class UpdateCheckCallback(private val viewModel: StartupViewModel) : (Result<AppUpdateState>) -> Unit {
    override fun invoke(result: Result<AppUpdateState>) {
        result.fold(
            onSuccess = { state ->
                if (Logger2.loggerCount() > 0) {
                    Logger2.d(state.toString())
                }
                if (state is AppUpdateState.Flexible || state is AppUpdateState.Immediately) {
                    viewModel.updateStateEvent.value = state
                }
                viewModel.loadResourceUseCase(viewModel.viewModelScope, UseCase.None(), LoginResultCallback(viewModel))
                viewModel.getDispositionUseCase(viewModel.viewModelScope, UseCase.UseCaseCompanion(), DispositionCallback(viewModel))
            },
            onFailure = {
                viewModel.onError(it)
            }
        )
    }
}
