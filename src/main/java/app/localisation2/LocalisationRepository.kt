/*
 * Declares the localisation data operations, each returning a Flow of Result values, covering
 * order time checks, store lookups by id, sector, city or coordinates, and store availability.
 */
package app.localisation2

import com.talnenor.universal.domain.model.localisation.OrderTime
import com.talnenor.universal.domain.model.localisation.Store
import com.talnenor.universal.domain.model.localisation.StoreStatusSummary
import kotlinx.coroutines.flow.Flow

/**
 * Pure interface for localisation repository
 */
interface LocalisationRepository {
    fun checkOrderTime(orderTime: OrderTime?): Flow<Result<Boolean>>
    /**
     * storeId and sector are non-null here; GetStoreStatusUseCase passes empty strings when its
     * params lack them.
     */
    fun getStoreStatusSummary(storeId: String, sector: String): Flow<Result<StoreStatusSummary>>
    fun getStore(storeId: String, sector: String): Flow<Result<Store>>
    /**
     * getStoreByLocation can succeed with a null store; getStore and getStoreById (by postcode)
     * cannot.
     */
    fun getStoreById(storeId: String): Flow<Result<Store>>
    /**
     * Latitude, longitude and radius are all nullable, so callers may pass them unset.
     */
    fun getNearbyStores(latitude: Double?, longitude: Double?, radius: Int?): Flow<Result<List<Store>>>
    fun isStoreAvailable(storeId: String, sector: String): Flow<Result<Boolean>>
    fun getStoresByCity(city: String): Flow<Result<List<Store>>>
    fun getStoreByLocation(latitude: Double?, longitude: Double?): Flow<Result<Store?>>
}
