/*
 * Exposes the clear-app-data repository's ready flow as a toggle use case; createFlow ignores its
 * params and returns that flow unchanged.
 */
package appdata

import app.flow.ReadyStateSource
import kotlinx.coroutines.flow.Flow
import app.provider.ProviderHolder
import toggles.ToggleUseCase
import app.usecase.UseCase

class ClearAppDataUseCase(
    override val dispatcherProvider: ProviderHolder,
    private val clearAppDataRepository: ReadyStateSource
) : ToggleUseCase {

    override fun createFlow(params: UseCase.UseCaseCompanion): Flow<Result<Boolean>> =
        clearAppDataRepository.observeReady()
}
