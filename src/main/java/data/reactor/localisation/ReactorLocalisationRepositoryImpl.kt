/*
 * Adapts a localisation service's flows into Result-wrapped domain models. Each lookup maps every
 * emitted DTO, mostly through localisationMapper, and wraps it in Result.success; exceptions
 * thrown upstream or in a mapping step reach the collector as exceptions, not as Result.failure.
 * Timezone and currency come from marketConfigManager when a method is called, not when its flow
 * is collected. The order-time and availability checks write into dispositionManager as a side
 * effect. The city lookup shares localisationStoreMemoryCache and storesCity across calls.
 */
package data.reactor.localisation

import app.cache.LocalisationStoreMemoryCache
import app.localisation2.LocalisationRepository
import app.store.MarketConfigStore
import app.store.OrderTimingStore
import com.talnenor.universal.data.reactor.dto.StoreStatusSummaryDto
import com.talnenor.universal.domain.model.localisation.Eta
import com.talnenor.universal.domain.model.localisation.OrderTime
import com.talnenor.universal.domain.model.localisation.Store
import com.talnenor.universal.domain.model.localisation.StoreStatusSummary
import com.talnenor.universal.domain.reactor.localisation.DeliveryFailure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class ReactorLocalisationRepositoryImpl(
    private val localisationService: LocalisationService,
    private val localisationMapper: LocalisationMapper,
    private val storeStatusSummaryMapper: StoreStatusSummaryMapper,
    private val marketConfigManager: MarketConfigStore,
    private val dispositionManager: OrderTimingStore,
    private val localisationStoreMemoryCache: LocalisationStoreMemoryCache,
) : LocalisationRepository {

    // City whose stores were last written to localisationStoreMemoryCache by this repository.
    private var storesCity: String? = null

    /**
     * flow {} is cold, so the order time is stored only when the flow is collected. It then always
     * emits true unless setOrderTime throws.
     */
    override fun checkOrderTime(time: OrderTime?): Flow<Result<Boolean>> = flow {
        dispositionManager.setOrderTime(time)
        emit(Result.success(true))
    }

    override fun getStoreStatusSummary(
        storeId: String,
        sector: String,
    ): Flow<Result<StoreStatusSummary>> =
        localisationService.getStoreStatusSummary(
            storeId = storeId,
            orderType = sector,
        ).map<StoreStatusSummaryDto, Result<StoreStatusSummary>> {
            // The summary and each nested section may be null. Safe calls plus orEmpty turn any
            // missing part into empty values. For example, a null summary yields a Physical and a
            // Web whose Asap and Scheduled entries all hold empty values.
            it.summary.run {
                val physical = this?.physical.run {
                    StoreStatusSummary.Physical(
                        collection = this?.collection.orEmpty(),
                        delivery = this?.delivery.orEmpty(),
                    )
                }
                val web = this?.web.run {
                    StoreStatusSummary.Web(
                        asap = this?.asap.run {
                            StoreStatusSummary.Asap(
                                collection = this?.collection.orEmpty(),
                                delivery = this?.delivery.orEmpty(),
                                eatIn = this?.eat_in.orEmpty(),
                            )
                        },
                        scheduled = this?.scheduled.run {
                            StoreStatusSummary.Scheduled(
                                collection = this?.collection.orEmpty(),
                                delivery = this?.delivery.orEmpty(),
                                eatIn = this?.eat_in.orEmpty(),
                            )
                        },
                    )
                }
                Result.success(
                    StoreStatusSummary(
                        summary = StoreStatusSummary.Summary(
                            physical = physical,
                            web = web,
                        ),
                    ),
                )
            }
        }

    /**
     * Every emitted DTO is turned into a Store by mapStore.
     */
    override fun getStore(storeId: String, sector: String): Flow<Result<Store>> =
        localisationService.getStore(
            storeId = storeId,
            orderType = sector,
        ).map { Result.success(localisationMapper.mapStore(it)) }

    /**
     * The lookup is by post code, and only the first match is kept. An empty result throws
     * DeliveryFailure.CanNotGetStore inside the flow.
     */
    override fun getStoreById(postCode: String): Flow<Result<Store>> =
        localisationService.getStoreByPostCode(
            postCode = postCode,
        ).map { it.firstOrNull() ?: throw DeliveryFailure.CanNotGetStore() }
            .map { Result.success(localisationMapper.mapStore(it)) }

    override fun getNearbyStores(
        lat: Double?,
        lng: Double?,
        radius: Int?,
    ): Flow<Result<List<Store>>> =
        localisationService.getNearbyStores(
            timezone = marketConfigManager.timeZone,
            lat = lat,
            lng = lng,
            radius = radius,
        ).map { Result.success(localisationMapper.mapStores(it)) }

    /**
     * The result means only that the ETA call emitted. Each emission overwrites the stored ETA as
     * a side effect.
     */
    override fun isStoreAvailable(storeId: String, sector: String): Flow<Result<Boolean>> =
        localisationService.updateEta(
            storeId = storeId,
            orderType = sector,
            currency = marketConfigManager.currency,
        ).map {
            // A missing range becomes Range(null, null) rather than a null range.
            dispositionManager.setEta(Eta(it.exact, Eta.Range(it.range?.from, it.range?.to)))
            Result.success(true)
        }

    override fun getStoresByCity(city: String): Flow<Result<List<Store>>> {
        // Serve cached stores when present; otherwise fetch them and fill the cache.
        val stores = localisationStoreMemoryCache.stores
        // The cache is not keyed by city, so a hit also needs the city it was filled for to
        // match; an empty list counts as a miss.
        if (!stores.isNullOrEmpty() && storesCity == city) {
            // A cache hit is still passed through mapStores on every call.
            return flowOf(Result.success(localisationMapper.mapStores(stores)))
        }
        return localisationService.getStoresByCity(
            timezone = marketConfigManager.timeZone,
            city = city,
        ).onEach {
            // onEach runs before map, so the cache and city are updated before the collector
            // receives the result. An empty fetched list is cached but counts as a miss on the
            // next call, which fetches again.
            localisationStoreMemoryCache.stores = it
            storesCity = city
        }.map {
            Result.success(localisationMapper.mapStores(it))
        }
    }

    /**
     * The store is looked up by coordinates and the market currency, and each result goes through
     * mapStore.
     */
    override fun getStoreByLocation(lat: Double?, lng: Double?): Flow<Result<Store>> =
        localisationService.getStoreByLocation(
            currency = marketConfigManager.currency,
            lat = lat,
            lng = lng,
        ).map { Result.success(localisationMapper.mapStore(it)) }
}
