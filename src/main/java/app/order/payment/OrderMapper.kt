/*
 * Contract for turning a placed-order DTO into a domain Order.
 */
package app.order.payment

import com.talnenor.universal.data.reactor.dto.PlaceOrderDto
import com.talnenor.universal.domain.model.order.Order

interface OrderMapper {
    fun map(placeOrderDto: PlaceOrderDto): Order
}
