/*
 * Wraps an upstream flow of menu lists so that each collection hands a fresh
 * CaltaDexItemDetailCollector to it; nothing is computed until someone collects.
 */
package app.menu2

import com.talnenor.universal.abtesting.models.MenuItemSort
import com.talnenor.universal.data.reactor.dto.MenuDto
import com.talnenor.universal.domain.model.MenuItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CaltaDexItemDetailFlow(
    private val upstream: Flow<List<MenuDto>>,
    private val repository: ReactorMenuRepositoryImpl,
    private val sort: MenuItemSort,
    private val menuId: String
) : Flow<Result<MenuItem>> {
    /**
     * The upstream runs anew for each collect call.
     */
    override suspend fun collect(collector: FlowCollector<Result<MenuItem>>) =
        upstream.collect(CaltaDexItemDetailCollector(collector, repository, sort, menuId))
}
