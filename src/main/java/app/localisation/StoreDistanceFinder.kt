/*
 * Turns stores into a tagged list of UI items, keeping only stores whose known distance is under
 * the market's takeaway limit, each with its distance formatted.
 */
package app.localisation

import app.store.MarketConfigStore
import app.tags.TaggedList
import app.ui.model.NearbyStoreUi
import com.talnenor.universal.domain.model.localisation.Store

class StoreDistanceFinder(
        private val distanceCalculator: DistanceFormatter,
        private val marketConfigManager: MarketConfigStore
) : StoreMapper {

    /**
     * The config is read again for every store; null distances are dropped before the limit test,
     * and an empty input gives an empty list.
     */
    override fun mapStores(stores: List<Store>): TaggedList<NearbyStoreUi> {
        // keep only stores closer than the market's configured takeaway distance
        return TaggedList(stores.filter { it.distanceMetres.let { distance -> distance != null && distance < (marketConfigManager.get()?.localizationTakeWayDistance ?: 32) * 1000 } }
                .map { store -> NearbyStoreUi(store, distanceCalculator.format(store.distanceMetres)) })
    }
}
