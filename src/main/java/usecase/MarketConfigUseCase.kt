/*
 * Reports the stored market config's web domain as a single success value. createFlow reads the
 * store when it is called, not when the flow is collected, so a flow that is already built does
 * not see later changes to the store.
 */
package usecase

import app.provider.ProviderHolder as DispatcherProvider
import app.store.MarketConfigStore
import app.usecase.UseCase
import auth2.TokenValidationUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flowOf

class MarketConfigUseCase(
    private val marketConfigManager: MarketConfigStore,
    override val dispatcherProvider: DispatcherProvider,
) : TokenValidationUseCase {

    override fun execute(
        scope: CoroutineScope,
        params: UseCase.UseCaseCompanion,
        onResult: (Result<String>) -> Unit
    ) = invoke(scope, params, onResult)

    override fun createFlow(params: UseCase.UseCaseCompanion) = flowOf(
        Result.success(
            marketConfigManager.get()?.webDomain.orEmpty()
        )
    )

    override fun getCoroutineContext(): DispatcherProvider = dispatcherProvider
}
