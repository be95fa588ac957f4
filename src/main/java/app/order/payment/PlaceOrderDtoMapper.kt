/*
 * Maps a placed-order DTO to a domain Order by copying the customer order reference, transaction
 * id and time from its nested order.
 */
package app.order.payment

import app.helpers.emptyIfNull
import com.talnenor.universal.data.reactor.dto.PlaceOrderDto
import com.talnenor.universal.domain.model.order.Customer
import com.talnenor.universal.domain.model.order.Hut
import com.talnenor.universal.domain.model.order.Order
import com.talnenor.universal.domain.model.order.Payment

class PlaceOrderDtoMapper : OrderMapper {
    override fun map(placeOrderDto: PlaceOrderDto): Order {
        // The payment type is read but not carried into the order.
        emptyIfNull(placeOrderDto.order?.payment?.type)
        // A null nested order or time yields a time of 0; hut, customer and payment are fresh
        // default objects.
        return Order(
            emptyIfNull(placeOrderDto.order?.customerOrderReference),
            emptyIfNull(placeOrderDto.order?.transactionId),
            placeOrderDto.order?.time ?: 0L,
            Hut(),
            Customer(),
            Payment()
        )
    }

}
