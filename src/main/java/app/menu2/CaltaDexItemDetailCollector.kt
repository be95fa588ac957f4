/*
 * Turns each upstream menu list into one successful MenuItem result for the menu whose id equals
 * menuId. It combines that menu with the categories, deal options and menu keys taken from the
 * repository, and with the given sort. A list without that id throws instead, which ends the
 * collection.
 */
package app.menu2

import com.talnenor.universal.abtesting.models.MenuItemSort
import com.talnenor.universal.data.reactor.dto.MenuDto
import com.talnenor.universal.domain.model.MenuItem
import com.talnenor.universal.domain.reactor.menu.MenuDetailNotFoundException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

class CaltaDexItemDetailCollector(
    private val collector: FlowCollector<Result<MenuItem>>,
    private val repository: ReactorMenuRepositoryImpl,
    private val sort: MenuItemSort,
    private val menuId: String
) : FlowCollector<List<MenuDto>> {
    override suspend fun emit(value: List<MenuDto>) {
        val dto = value.find { dto -> dto.id == menuId } ?: throw MenuDetailNotFoundException()
        // Only the first categories emission is taken, and this lookup runs again for every
        // upstream list.
        val categories = repository.getCacheOrFetchCategories().first()
        val dealOptions = repository.getDealOptionMenuItems(dto, categories)
        val menuKeys = repository.collectMenuKeys(dealOptions + dto)
        collector.emit(
            Result.success(
                repository.menuMapper.toCaltaDexItem(
                    dto,
                    dealOptions,
                    menuKeys,
                    categories,
                    sort
                )
            )
        )
    }
}
