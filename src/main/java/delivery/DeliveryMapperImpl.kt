/*
 * Implements the delivery mappings. Most are direct wrappers around UI model constructors; the
 * real field work is turning saved addresses into AddressDetails and search details into
 * ReverseGeocodeAddress.
 */
package delivery

import app.helpers.emptyIfNull
import app.ui.model.AddressDetails
import app.ui.model.AddressItem
import app.ui.model.AddressState
import app.ui.model.SimplePositionUi
import com.talnenor.universal.domain.model.ReverseGeocodeAddress
import com.talnenor.universal.domain.model.localisation.LatLng
import com.talnenor.universal.domain.model.localisation.SaveAddressDelivery
import com.talnenor.universal.domain.model.localisation.SearchAddressDetail

class DeliveryMapperImpl : DeliveryMapper {
    /**
     * Each nullable text field goes through emptyIfNull, and location is passed on unchanged.
     * suburb comes from subAddress and unit from houseNumber. addressLine2 joins houseNumber and
     * subAddress with a comma and a space, so house number 4B and sub-address Rear give "4B,
     * Rear"; updateAddress later saves that value as subAddress.
     */
    override fun toDeliveryAddresses(addresses: List<SaveAddressDelivery>): List<AddressDetails> =
        addresses.map { item ->
            AddressDetails(
                name = emptyIfNull(item.address.address),
                suburb = emptyIfNull(item.address.subAddress),
                postcode = emptyIfNull(item.address.postCode),
                country = emptyIfNull(item.address.country),
                state = emptyIfNull(item.address.state),
                location = item.address.location,
                city = emptyIfNull(item.address.city),
                neighborhood = emptyIfNull(item.address.neighborhood),
                number = emptyIfNull(item.address.number),
                street = emptyIfNull(item.address.street),
                placeId = emptyIfNull(item.address.placeId),
                unit = emptyIfNull(item.address.houseNumber),
                instructions = emptyIfNull(item.deliveryInstruction),
                addressLine2 = "${emptyIfNull(item.address.houseNumber)}, ${emptyIfNull(item.address.subAddress)}"
            )
        }

    override fun toSearchAddressUi(searchAddressDetail: SearchAddressDetail): AddressItem =
        AddressItem(searchAddressDetail)

    override fun toLatLngUi(latLng: LatLng): SimplePositionUi = SimplePositionUi(latLng)

    override fun toReverseGeocodeUi(reverseGeocodeAddress: ReverseGeocodeAddress): AddressState =
        AddressState(reverseGeocodeAddress)

    /**
     * Copies the fields by matching names, so a search detail can be shown through the same
     * reverse-geocode UI model as a geocoded pin.
     */
    override fun toReverseGeocodeAddress(searchAddressDetail: SearchAddressDetail): ReverseGeocodeAddress =
        ReverseGeocodeAddress(
            address = searchAddressDetail.address,
            subAddress = searchAddressDetail.subAddress,
            state = searchAddressDetail.state,
            region = searchAddressDetail.region,
            country = searchAddressDetail.country,
            latLng = searchAddressDetail.latLng,
            houseNumber = searchAddressDetail.houseNumber,
            city = searchAddressDetail.city,
            neighborhood = searchAddressDetail.neighborhood,
            street = searchAddressDetail.street,
            placeId = searchAddressDetail.placeId
        )
}
