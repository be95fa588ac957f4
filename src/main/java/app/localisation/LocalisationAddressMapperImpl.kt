/*
 * Maps each domain address to exactly one list item, keeping order and count, so the list shown
 * matches the search result one to one.
 */
package app.localisation

import app.ui.model.AddressItem
import app.ui.model.Matchable
import app.ui.model.StoreSearchItem
import com.talnenor.universal.domain.model.localisation.LocalisationAddress
import com.talnenor.universal.domain.model.localisation.SearchStoreAddress

class LocalisationAddressMapperImpl : LocalisationAddressMapper {
    override fun toLocalisationUi(localisationAddress: List<LocalisationAddress>): List<Matchable> {
        val addressUiMapper = localisationAddress.map {
            // Store results become StoreSearchItem; every other address type falls back to
            // AddressItem.
            if (it is SearchStoreAddress) {
                StoreSearchItem(it)
            } else {
                AddressItem(it)
            }
        }
        return addressUiMapper
    }
}
