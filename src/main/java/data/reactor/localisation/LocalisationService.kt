/*
 * Declares the backend's store lookups as GET calls under v1/localisation/stores, each giving a
 * Flow of the decoded answer: one store, a list of stores, a status summary or an ETA. The
 * StoreDto answers are what LocalisationMapper turns into domain stores.
 */
package data.reactor.localisation

import com.talnenor.universal.data.reactor.dto.EtaDto
import com.talnenor.universal.data.reactor.dto.StoreDto
import com.talnenor.universal.data.reactor.dto.StoreStatusSummaryDto
import kotlinx.coroutines.flow.Flow
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The backend's store lookups (LocalisationServiceFactory creates it from the default Retrofit).
 * Every value goes out as a query parameter, so a null one is simply left out.
 */
interface LocalisationService {

    /**
     * The open or closed status of one store for an order type.
     */
    @GET("v1/localisation/stores/status")
    fun getStoreStatusSummary(
        @Query("storeId") storeId: String?,
        @Query("orderType") orderType: String?,
    ): Flow<StoreStatusSummaryDto>

    @GET("v1/localisation/stores/store")
    fun getStore(
        @Query("storeId") storeId: String?,
        @Query("orderType") orderType: String?,
    ): Flow<StoreDto>

    /**
     * The postcode is non-null, so unlike every other parameter here it is always sent.
     */
    @GET("v1/localisation/stores/postcode")
    fun getStoreByPostCode(@Query("postcode") postCode: String): Flow<List<StoreDto>>

    /**
     * Stores around a point; a null lat, lng or radius drops that parameter from the query.
     */
    @GET("v1/localisation/stores/nearby")
    fun getNearbyStores(
        @Query("timezone") timezone: String?,
        @Query("lat") lat: Double?,
        @Query("lng") lng: Double?,
        @Query("radius") radius: Int?,
    ): Flow<List<StoreDto>>

    /**
     * A plain GET despite its name: it reads the store's current ETA for the order type and
     * currency.
     */
    @GET("v1/localisation/stores/eta")
    fun updateEta(
        @Query("storeId") storeId: String?,
        @Query("orderType") orderType: String?,
        @Query("currency") currency: String?,
    ): Flow<EtaDto>

    @GET("v1/localisation/stores")
    fun getStoresByCity(
        @Query("timezone") timezone: String?,
        @Query("city") city: String?,
    ): Flow<List<StoreDto>>

    /**
     * One store for a point, not a list.
     */
    @GET("v1/localisation/stores/location")
    fun getStoreByLocation(
        @Query("currency") currency: String?,
        @Query("lat") lat: Double?,
        @Query("lng") lng: Double?,
    ): Flow<StoreDto>
}
