/*
 * Cold flow of product detail results: each collect call collects the upstream menu lists through
 * a new ProductMenuItemDetailCollector bound to the category and menu id. Each list therefore
 * yields one result or a MenuDetailNotFoundException.
 */
package app.menu2

import com.talnenor.universal.data.reactor.dto.CategoryDto
import com.talnenor.universal.data.reactor.dto.MenuDto
import com.talnenor.universal.domain.model.MenuItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProductMenuItemDetailFlow(
    private val upstream: Flow<List<MenuDto>>,
    private val repository: ReactorMenuRepositoryImpl,
    private val categoryDto: CategoryDto,
    private val menuId: String
) : Flow<Result<MenuItem>> {
    override suspend fun collect(collector: FlowCollector<Result<MenuItem>>) =
        upstream.collect(
            ProductMenuItemDetailCollector(
                collector = collector,
                repository = repository,
                categoryDto = categoryDto,
                menuId = menuId
            )
        )
}
