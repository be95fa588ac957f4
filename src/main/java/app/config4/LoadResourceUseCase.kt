/*
 * Reports whether product content and image resource config are both available, as one Boolean
 * result. The country comes from the stored market config, or from the device locale if none is
 * stored. The two source flows are merged, and every emission yields the logical AND of their
 * latest values.
 */
package app.config4

import app.market.FlagQuery
import app.provider.ProviderHolder
import product.ProductRepository
import app.store.MarketConfigStore
import app.usecase.UseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import java.util.Locale

class LoadResourceUseCase(
    private val configRepository: ConfigRepository,
    private val productContentRepository: ProductRepository,
    override val dispatcherProvider: ProviderHolder,
    private val marketConfigManager: MarketConfigStore
) : FlagQuery {
    override fun getCoroutineContext(): ProviderHolder {
        return dispatcherProvider
    }

    override fun createFlow(params: UseCase.None): Flow<Result<Boolean>> {
        val config = marketConfigManager.get()
        // Falls back to the device's country when no market config is stored
        val countryCode = config?.countryCode ?: Locale.getDefault().country
        // The country is lowercased first, so "DE" is sent as "de". A missing stored language is
        // sent as "" rather than null.
        val deliveryFlow =
            configRepository.loadImageResourceConfig(countryCode.lowercase(), marketConfigManager.language ?: "")
        // combine waits for both flows to emit once, then re-emits whenever either one emits. For
        // example, latest values true and false give success(false).
        return combine(
            productContentRepository.checkAvailable(),
            deliveryFlow
        ) { value, delivery ->
            Result.success(value.getOrThrow() && delivery.getOrThrow())
        }
    }
}
