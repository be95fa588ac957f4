/*
 * Builds a full pre-authorise delivery address from a delivery disposition. It copies the address
 * fields across and wraps the location's latitude and longitude in geo coordinates. City, number
 * and street are cleaned before they are set.
 */
package com.talnenor.universal.data.reactor.order.request

import com.talnenor.universal.domain.model.localisation.Disposition
import app.helpers.AppHelpers
import utils.DimenUtils
import validation.Validator

class FullDeliveryAddressMapper : DeliveryAddressMapper {

    override fun toDeliveryAddress(disposition: Disposition): PreAuthoriseRequest.DeliveryAddress? {
        // Any disposition that is not a delivery fails the safe cast, so the result is null.
        return (disposition as? Disposition.Delivery)?.let {
            PreAuthoriseRequest.DeliveryAddress(
                address = AppHelpers.emptyIfNull(it.address.address),
                postCode = it.address.postCode,
                country = it.address.country,
                state = it.address.state,
                houseNumber = it.address.houseNumber,
                subAddress = it.address.subAddress,
                geoCoordinates = PreAuthoriseRequest.GeoCoordinates(
                    latitude = DimenUtils.toCoordinate(it.address.location?.latitude),
                    longitude = DimenUtils.toCoordinate(it.address.location?.longitude)
                ),
                city = it.address.city?.takeUnless { Validator.isBlank(it) },
                neighborhood = it.address.neighborhood,
                number = it.address.number?.takeUnless { Validator.isBlank(it) },
                street = it.address.street?.takeUnless { Validator.isBlank(it) }
            )
        }
    }
}
