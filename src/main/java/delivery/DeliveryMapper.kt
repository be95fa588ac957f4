/*
 * Maps location domain models to the delivery screen's UI models. Saved addresses become editable
 * details and search results become pin and address items. Search details also become
 * reverse-geocode addresses, so both sources share one UI model.
 */
package delivery

import app.ui.model.AddressDetails
import app.ui.model.AddressItem
import app.ui.model.AddressState
import app.ui.model.SimplePositionUi
import com.talnenor.universal.domain.model.ReverseGeocodeAddress
import com.talnenor.universal.domain.model.localisation.LatLng
import com.talnenor.universal.domain.model.localisation.SaveAddressDelivery
import com.talnenor.universal.domain.model.localisation.SearchAddressDetail

interface DeliveryMapper {
    fun toDeliveryAddresses(addresses: List<SaveAddressDelivery>): List<AddressDetails>
    fun toSearchAddressUi(searchAddressDetail: SearchAddressDetail): AddressItem
    fun toLatLngUi(latLng: LatLng): SimplePositionUi
    fun toReverseGeocodeUi(reverseGeocodeAddress: ReverseGeocodeAddress): AddressState
    fun toReverseGeocodeAddress(searchAddressDetail: SearchAddressDetail): ReverseGeocodeAddress
}
