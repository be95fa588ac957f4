package app.reactor.cart

import app.config4.ConfigRepository
import app.provider.ProviderHolder
import app.usecase.UseCase
import cart.usecase.CartCountUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlin.Result

/**
 * UseCase to get the maximum quantity allowed for a single cart item
 *
 * Flow:
 * 1. Use case creates a flow from ConfigRepository.marketConfig
 * 2. Extracts itemQuantityMax from the MarketConfig
 * 3. Defaults to 50 if config is not available
 */
class ReactorGetMaxItemQuantityUseCase(
    private val configRepository: ConfigRepository,
    override val dispatcherProvider: ProviderHolder,
) : CartCountUseCase {

    override fun invoke(scope: CoroutineScope, params: UseCase.UseCaseCompanion, onResult: (Result<Int>) -> Unit) {
        super.invoke(scope, params, onResult)
    }

    /**
     * Create a flow that emits the maximum item quantity allowed.
     *
     * The flow emits:
     * - The max quantity from MarketConfig.itemQuantityMax (if available)
     * - Default of 50 (if the config could not be loaded)
     */
    override fun createFlow(params: UseCase.UseCaseCompanion): Flow<Result<Int>> {
        // A failed config load becomes success(50), so callers never see that error; each
        // marketConfig emission yields one Int.
        return MaxItemQuantityFlow(configRepository.getMarketConfig())
    }

    override fun getCoroutineContext(): ProviderHolder {
        return dispatcherProvider
    }
}
