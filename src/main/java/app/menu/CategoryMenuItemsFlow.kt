/*
 * Wraps a menu-list flow so every collection routes upstream lists through a new
 * CategoryMenuItemsCollector, applying the use case's menu filter first.
 */
package app.menu

import com.talnenor.universal.domain.model.MenuItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CategoryMenuItemsFlow(
    private val upstream: Flow<List<MenuItem>>,
    private val menuRepository: ReactorGetMenuByCategoryUseCase
) : Flow<List<MenuItem>> {

    override suspend fun collect(collector: FlowCollector<List<MenuItem>>) {
        upstream.collect(CategoryMenuItemsCollector(collector, menuRepository))
    }
}
