/*
 * Contract for turning the out-of-stock feature-config response into a list of MenuOutOfStock
 * entries, one per entry in the response.
 */
package app.config3

import com.talnenor.universal.data.reactor.dto.OutOfStockConfigDto
import com.talnenor.universal.domain.model.menu.MenuOutOfStock

interface OutOfStockMapper {

    fun toMenuOutOfStock(outOfStockConfigDto: OutOfStockConfigDto): List<MenuOutOfStock>
}
