/*
 * Reacts to the resource load at startup: on success it fetches the user through UserFetchCallback
 * and fires the store selection event, and on failure it reports the error.
 */
package app.startup

import androidx.lifecycle.viewModelScope
import app.usecase.UseCase

class LoginResultCallback(private val viewModel: StartupViewModel) : (Result<Boolean>) -> Unit {
    override fun invoke(result: Result<Boolean>) {
        result.fold(
            onSuccess = {
                viewModel.getUserUseCase(viewModel.viewModelScope, UseCase.UseCaseCompanion(), UserFetchCallback(viewModel))
                viewModel.storeSelectionEvent.value = null
            },
            onFailure = { error ->
                viewModel.onError(error)
            }
        )
    }
}
