/*
 * Exposes the repository's stored market config as a use case taking no parameters.
 */
package app.config4

import app.market.GetMarketConfigUseCase
import app.provider.ProviderHolder
import app.usecase.UseCase
import com.talnenor.universal.domain.model.MarketConfig
import kotlinx.coroutines.flow.Flow

class GetMarketConfigUseCaseImpl(
    private val configRepository: ConfigRepository,
    override val dispatcherProvider: ProviderHolder
) : GetMarketConfigUseCase {
    override fun getCoroutineContext(): ProviderHolder {
        return dispatcherProvider
    }

    /**
     * The repository's Flow is returned without mapping, so its failure results reach the caller
     * unchanged.
     */
    override fun createFlow(params: UseCase.None): Flow<Result<MarketConfig>> {
        return configRepository.getMarketConfig()
    }
}
