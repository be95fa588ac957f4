/*
 * Converts order history data into the domain model; collectIds lists the ids whose product
 * content toOrderHistory then matches by id.
 */
package app.orderhistory2

import com.talnenor.universal.data.reactor.dto.OrderHistoryDto
import com.talnenor.universal.domain.model.ProductContent
import com.talnenor.universal.domain.model.orderhistory.OrderHistory

interface OrderHistoryConverter {

    fun collectIds(list: List<OrderHistoryDto.Deal>): List<String>

    fun toOrderHistory(orderHistory: OrderHistoryDto, products: List<ProductContent>): OrderHistory
}
