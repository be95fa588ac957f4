/*
 * Contract mapping domain stores into a TaggedList of NearbyStoreUi items.
 */
package app.localisation

import app.tags.TaggedList
import app.ui.model.NearbyStoreUi
import com.talnenor.universal.domain.model.localisation.Store

interface StoreMapper {

    fun mapStores(stores: List<Store>): TaggedList<NearbyStoreUi>
}
