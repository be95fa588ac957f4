package com.talnenor.universal.data.reactor.order.request

import com.talnenor.universal.domain.model.localisation.Disposition
import app.helpers.isNotBlank

class PartialDeliveryAddressMapper : DeliveryAddressMapper {

    override fun toDeliveryAddress(disposition: Disposition): PreAuthoriseRequest.DeliveryAddress? {
        // Only the post code and free text are set; every other DeliveryAddress field keeps its
        // constructor default.
        return (disposition as? Disposition.Delivery)?.let {
            val textInput = it.address
            PreAuthoriseRequest.DeliveryAddress(
                postcode = it.address.postCode,
                // only the house number and sub-address that pass the check are sent as free text
                lines = listOfNotNull(textInput.houseNumber, textInput.subAddress).filter {
                    // House number comes before sub-address; if both fail the check, lines is
                    // an empty list.
                    isNotBlank(it)
                }
            )
        }
    }
}
