/*
 * Declares how a disposition becomes an optional pre-authorise delivery address.
 */
package com.talnenor.universal.data.reactor.order.request

import com.talnenor.universal.domain.model.localisation.Disposition

interface DeliveryAddressMapper {

    fun toDeliveryAddress(disposition: Disposition): PreAuthoriseRequest.DeliveryAddress?
}
