/*
 * Adapts a LocalisationAddress to StoreInfo so it can be shown as an address entry. The address
 * and suburb getters read the wrapped object on every access. The detail fields are filled only
 * once, at construction, and only when the wrapped object is a SearchAddressDetail.
 */
package app.ui.model

import com.talnenor.universal.domain.model.localisation.LatLng
import com.talnenor.universal.domain.model.localisation.LocalisationAddress
import com.talnenor.universal.domain.model.localisation.SearchAddressDetail

class AddressItem(val localisationAddress: LocalisationAddress) : StoreInfo {
    /**
     * A fixed type code of 0 marks every instance as an address entry.
     */
    override val type = 0

    override val address: String
        get() = localisationAddress.address

    override val suburb: String?
        get() = localisationAddress.subAddress
    /**
     * For any other LocalisationAddress subtype, each safe cast gives null, so these fields stay
     * null until reassigned.
     */
    override var street = (localisationAddress as? SearchAddressDetail)?.street
    override var city = (localisationAddress as? SearchAddressDetail)?.city
    override var state = (localisationAddress as? SearchAddressDetail)?.state
    override var postcode = (localisationAddress as? SearchAddressDetail)?.region
    /**
     * Falls back to a default LatLng, so latLng is never null even when no detail is available.
     */
    override var latLng = (localisationAddress as? SearchAddressDetail)?.latLng
            ?: LatLng()
    override var placeName = (localisationAddress as? SearchAddressDetail)?.houseNumber
    override var country = (localisationAddress as? SearchAddressDetail)?.country
    override var number = (localisationAddress as? SearchAddressDetail)?.addressNumber
    override var neighbourhood = (localisationAddress as? SearchAddressDetail)?.neighborhood

    override fun toString() = address
}
