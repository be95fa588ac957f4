/*
 * Maps each out-of-stock entry in the config response to a MenuOutOfStock holding its hut_id and
 * excluded category ids, in response order. When an entry has no excluded_categories, that list
 * stays null rather than empty.
 */
package app.config3

import app.helpers.emptyIfNull
import com.talnenor.universal.data.reactor.dto.OutOfStockConfigDto
import com.talnenor.universal.domain.model.menu.MenuOutOfStock

class OutOfStockMapperImpl: OutOfStockMapper {

    override fun toMenuOutOfStock(outOfStockConfigDto: OutOfStockConfigDto): List<MenuOutOfStock> {
        // A missing data block or out_of_stock list gives an empty result instead of an error.
        val outOfStockDtoList = outOfStockConfigDto.data?.out_of_stock ?: return emptyList()

        return outOfStockDtoList.map { outOfStockDto ->
            MenuOutOfStock(
                hutId = emptyIfNull(outOfStockDto.hut_id),
                excludedCategories = outOfStockDto.excluded_categories?.map { excludeCategoryDto ->
                    MenuOutOfStock.ExcludedCategory(
                        id = excludeCategoryDto.id
                    )
                }
            )
        }
    }
}
