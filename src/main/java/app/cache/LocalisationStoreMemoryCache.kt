package app.cache

import app.menu3.StoreCache
import com.talnenor.universal.data.reactor.dto.StoreDto

/**
 * The stores list last fetched by city, kept in memory for the process (a Koin single), so that
 * ReactorLocalisationRepositoryImpl serves it again without a request. Unset until a fetch.
 */
class LocalisationStoreMemoryCache : StoreCache {
    override var stores: List<StoreDto>? = null
}
