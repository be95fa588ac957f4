/*
 * Loads a store through LocalisationService and turns it into advanced opening times for one
 * disposition type. getOpeningTimes wraps the store flow in a private Flow. On each collection,
 * every emitted StoreDto is reduced to the periods of the first web schedule that matches the
 * disposition. OpeningTimeHelper then expands those periods using the store's time zone.
 */
package openingtime

import app.ixrolio.IxroLioRepository
import app.store.MarketConfigStore
import com.talnenor.universal.data.reactor.dto.StoreDto
import com.talnenor.universal.data.reactor.dto.timeZone
import com.talnenor.universal.domain.model.OpeningTime
import com.talnenor.universal.domain.reactor.timepicker.HaveNoAdvancedTimeException
import data.reactor.localisation.LocalisationService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OpeningTimeRepository(
    private val localisationService: LocalisationService,
    private val openingTimeHelper: OpeningTimeHelper,
    private val marketConfigManager: MarketConfigStore
) : IxroLioRepository {

    /**
     * localisationService.getStore is called here, while the periods are built only when the
     * returned flow is collected.
     */
    override fun getOpeningTimes(
        storeId: String,
        countryCode: String,
        dispositionType: String,
    ): Flow<Result<List<OpeningTime.Advanced>>> {
        return OpeningTimesFlow(
            flow = localisationService.getStore(storeId = storeId, orderType = countryCode),
            repository = this,
            dispositionType = dispositionType
        )
    }

    private class OpeningTimesFlow(
        private val flow: Flow<StoreDto?>,
        private val repository: OpeningTimeRepository,
        private val dispositionType: String,
    ) : Flow<Result<List<OpeningTime.Advanced>>> {

        override suspend fun collect(collector: FlowCollector<Result<List<OpeningTime.Advanced>>>) {
            return flow.collect(
                OpeningTimesFlowCollector(
                    collector = collector,
                    repository = repository,
                    dispositionType = dispositionType
                )
            )
        }

        private class OpeningTimesFlowCollector<T>(
            private val collector: FlowCollector<Result<List<OpeningTime.Advanced>>>,
            private val repository: OpeningTimeRepository,
            private val dispositionType: String,
        ) : FlowCollector<T> {
            override suspend fun emit(value: T) {
                val storeDto = value as StoreDto
                // Missing hours, web or scheduled data, or no schedule with this disposition,
                // throws HaveNoAdvancedTimeException out of collect rather than emitting a
                // failure.
                val periods = storeDto.hours
                    ?.web
                    ?.scheduled
                    ?.firstOrNull { it?.disposition == dispositionType }
                    ?.periods
                    ?: throw HaveNoAdvancedTimeException()

                // Exceptions from buildAdvancedTimes also propagate, so only successes are
                // emitted.
                val advancedTimes = repository.openingTimeHelper.buildAdvancedTimes(periods, storeDto.timeZone())
                collector.emit(Result.success(advancedTimes))
            }
        }
    }
}
