/*
 * Passes the hut id, sector and disposition type from the params to the repository and returns its
 * opening-times flow unchanged.
 */
package app.ixrolio

import app.hut.disposition.Disposition2
import app.provider.ProviderHolder
import com.talnenor.universal.domain.model.OpeningTime
import kotlinx.coroutines.flow.Flow

class GetOpeningTimesUseCase(
    private val ixroLioRepository: IxroLioRepository,
    override val dispatcherProvider: ProviderHolder) : Disposition2 {

    override fun createFlow(params: Disposition2.Params): Flow<Result<List<OpeningTime.Advanced>>> {
        return ixroLioRepository.getOpeningTimes(params.hutId, params.sector, params.dispositionType)
    }

    /**
     * Returns the injected provider as the coroutine context for running the flow.
     */
    override fun getCoroutineContext(): ProviderHolder = dispatcherProvider
}
