package app.localisation2

import com.talnenor.universal.domain.model.localisation.Store
import kotlinx.coroutines.coroutineScope

/**
 * Fills [nearbyStores] with the [stores] that can take a collection order now or later, checking
 * them all at once (CollectionStoreNearbyCoroutine); returns when every check is done.
 */
internal suspend fun CollectionStoreNearbyUseCase.isStoresNearby(stores: List<Store>, nearbyStores: MutableList<Store>) {
    coroutineScope { CollectionStoreNearbyCoroutine(stores, this@isStoresNearby, nearbyStores)(this) }
}
