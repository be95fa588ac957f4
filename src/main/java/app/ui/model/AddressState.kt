/*
 * Adapts a reverse-geocoding result into the StoreInfo shape with type 3. Missing text fields are
 * passed through emptyIfNull, and a missing location becomes a default LatLng. Equality is by
 * reference, because this is a plain class.
 */
package app.ui.model

import app.helpers.emptyIfNull
import com.talnenor.universal.domain.model.ReverseGeocodeAddress
import com.talnenor.universal.domain.model.localisation.LatLng

class AddressState(
    private val reverseGeocodeAddress: ReverseGeocodeAddress
) : StoreInfo, Matchable {

    override val type: Int = 3
    /**
     * address and suburb read the wrapped result on every access, while the vars below copy it
     * once at construction and can then be changed independently of it.
     */
    override val address: String get() = emptyIfNull(reverseGeocodeAddress.address)
    override val suburb: String get() = emptyIfNull(reverseGeocodeAddress.subAddress)
    override var city: String = emptyIfNull(reverseGeocodeAddress.city)
    override var district: String = emptyIfNull(reverseGeocodeAddress.district)
    override var state: String = emptyIfNull(reverseGeocodeAddress.state)
    /**
     * location is non-nullable here, so a null latLng is replaced by a default-constructed LatLng.
     */
    override var location: LatLng = reverseGeocodeAddress.latLng ?: LatLng()
    override var postcode: String = emptyIfNull(reverseGeocodeAddress.postalCode)
    override var street: String = emptyIfNull(reverseGeocodeAddress.street)
    override var number: String = emptyIfNull(reverseGeocodeAddress.number)
    override var country: String = emptyIfNull(reverseGeocodeAddress.country)

    /**
     * Shows the address text, which may be empty when the geocoder gave none.
     */
    override fun toString(): String {
        return address
    }
}
