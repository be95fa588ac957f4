/*
 * Runs each emitted menu list through the use case's menuFilterHandler.filterItems and forwards
 * the outcome, copied into a new List, to the downstream collector.
 */
package app.menu

import com.talnenor.universal.domain.model.MenuItem
import kotlinx.coroutines.flow.FlowCollector

internal class CategoryMenuItemsCollector(
    private val downstream: FlowCollector<List<MenuItem>>,
    private val menuRepository: ReactorGetMenuByCategoryUseCase
) : FlowCollector<List<MenuItem>> {
    override suspend fun emit(value: List<MenuItem>) {
        downstream.emit(
            menuRepository
                .menuFilterHandler
                .filterItems(value)
                .toList()
        )
    }
}
