/*
 * Runs after a failed user fetch. A found disposition fires the session-expired event; a null
 * disposition or a failed lookup runs the clear-session use case, whose result goes to
 * LoginFlagCallback.
 */
package app.startup

import androidx.lifecycle.viewModelScope
import app.usecase.UseCase
import com.talnenor.universal.domain.model.localisation.Disposition

class UserSessionCallback(private val viewModel: StartupViewModel) : (Result<Disposition?>) -> Unit {
    override fun invoke(result: Result<Disposition?>) {
        result.fold(
            onSuccess = { disposition ->
                if (disposition != null) {
                    viewModel.sessionExpiredEvent.value = null
                } else {
                    viewModel.verifyClearLoginSessionIfNeedUseCase(viewModel.viewModelScope, UseCase.UseCaseCompanion(), LoginFlagCallback(viewModel))
                }
            },
            onFailure = {
                viewModel.verifyClearLoginSessionIfNeedUseCase(viewModel.viewModelScope, UseCase.UseCaseCompanion(), LoginFlagCallback(viewModel))
            }
        )
    }
}
