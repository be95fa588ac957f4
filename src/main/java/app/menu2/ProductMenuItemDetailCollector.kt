/*
 * Builds one successful product MenuItem for each upstream menu list. It uses the entry whose id
 * equals menuId, that entry's orderable flavors ranked by ascending popularity, and the given
 * category. A missing id throws and ends the collection.
 */
package app.menu2

import com.talnenor.universal.data.reactor.dto.CategoryDto
import com.talnenor.universal.data.reactor.dto.MenuDto
import com.talnenor.universal.domain.model.MenuItem
import com.talnenor.universal.domain.reactor.menu.MenuDetailNotFoundException
import kotlinx.coroutines.flow.FlowCollector

class ProductMenuItemDetailCollector(
    private val collector: FlowCollector<Result<MenuItem>>,
    private val repository: ReactorMenuRepositoryImpl,
    private val categoryDto: CategoryDto,
    private val menuId: String
) : FlowCollector<List<MenuDto>> {
    override suspend fun emit(value: List<MenuDto>) {
        val dto = value.find { dto -> dto.id == menuId } ?: throw MenuDetailNotFoundException()

        // Pizzas are grouped by kind, other products only match themselves
        val flavors = value
            .filter { menu -> if (menu.type == "pizza") menu.kind == dto.kind else menu.id == dto.id }
            .filter(repository::isOrderable)
            .sortedWith(ProductPopularityComparator())

        // For a pizza, the flavors are every orderable pizza of the same kind; any other product
        // yields at most itself. sortedWith is stable, so items with equal popularity keep their
        // upstream order.
        collector.emit(
            Result.success(
                repository.menuMapper.toProductMenuItem(
                    dto = dto,
                    flavors = flavors,
                    menuKeys = repository.collectMenuKeys(flavors),
                    categoryDto = categoryDto
                )
            )
        )
    }
}
