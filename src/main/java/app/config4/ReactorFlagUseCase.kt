/*
 * Use case that forwards GroupAvailabilityQuery params to the repository's market-config load and
 * returns its Boolean result flow.
 */
package app.config4

import app.market.GroupAvailabilityQuery
import app.provider.ProviderHolder
import kotlinx.coroutines.flow.Flow

class ReactorFlagUseCase(
    private val configRepository: ConfigRepository,
    override val dispatcherProvider: ProviderHolder
) : GroupAvailabilityQuery {
    override fun getCoroutineContext(): ProviderHolder {
        return dispatcherProvider
    }

    override fun createFlow(params: GroupAvailabilityQuery.Params): Flow<Result<Boolean>> {
        // params.groups is passed in the slot the repository declares as locale.
        return configRepository.loadMarketConfig(params.countryCode, params.groups)
    }
}
