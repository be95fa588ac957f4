/*
 * Reads the loyalty price per slice from the market config store when collected and emits one
 * Result: the configured value, or GetPricePerSliceFailure when no config is stored.
 */
package app.dordavan

import app.cart.usecase.DoubleUseCase
import app.provider.ProviderHolder
import app.store.MarketConfigStore as MarketConfigManager
import app.usecase.UseCase
import com.talnenor.universal.domain.reactor.dordavan.GetPricePerSliceFailure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class LoyaltyPricePerSliceUseCase(private val marketConfigManager: MarketConfigManager, override val dispatcherProvider: ProviderHolder) : DoubleUseCase {
    override fun createFlow(params: UseCase.UseCaseCompanion): Flow<Result<Double>> = flow {
        // Read inside the builder, so each collection sees the store's current config rather than
        // one from creation time.
        val marketConfig = marketConfigManager.get()
        if (marketConfig != null) {
            emit(Result.success(marketConfig.loyaltyPricePerSlice))
        } else {
            emit(Result.failure(GetPricePerSliceFailure()))
        }
    }

    override fun getCoroutineContext(): ProviderHolder {
        return dispatcherProvider
    }
}
