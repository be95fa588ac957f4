/*
 * Wraps a menu-list flow so each collection passes every upstream list through a new
 * AvailableMenuItemsCollector, which emits only the non-hidden items.
 */
package app.menu

import com.talnenor.universal.domain.model.MenuItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AvailableMenuItemsFlow(
    private val upstream: Flow<List<MenuItem>>,
    private val filter: ReactorGetMenuByCategoryUseCase
) : Flow<List<MenuItem>> {

    override suspend fun collect(collector: FlowCollector<List<MenuItem>>) {
        upstream.collect(AvailableMenuItemsCollector(collector, filter))
    }
}
