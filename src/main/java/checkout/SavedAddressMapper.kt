/*
 * Converts a saved UI address into the domain address field by field. Where names differ, line1
 * becomes address, suburb becomes subAddress, instructions becomes deliveryInstruction and unit
 * becomes houseNumber.
 */
package checkout

import checkout3.AddressMapper
import com.talnenor.universal.domain.model.localisation.Address
import app.ui.model.AddressDetails

class SavedAddressMapper : AddressMapper {
    override fun toAddress(savedAddressUi: AddressDetails): Address = Address(
        name = savedAddressUi.name,
        address = savedAddressUi.line1,
        subAddress = savedAddressUi.suburb,
        state = savedAddressUi.state,
        postCode = savedAddressUi.postcode,
        location = savedAddressUi.location,
        deliveryInstruction = savedAddressUi.instructions,
        city = savedAddressUi.city,
        country = savedAddressUi.country,
        street = savedAddressUi.street,
        houseNumber = savedAddressUi.unit,
        number = savedAddressUi.number,
    )
}
