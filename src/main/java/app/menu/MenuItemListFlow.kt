/*
 * Turns a flow of menu-list Results into a plain list flow by collecting upstream through
 * MenuItemListCollector, so failures surface as thrown exceptions.
 */
package app.menu

import com.talnenor.universal.domain.model.MenuItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MenuItemListFlow(
    private val upstream: Flow<Result<List<MenuItem>>>
) : Flow<List<MenuItem>> {
    override suspend fun collect(collector: FlowCollector<List<MenuItem>>) {
        upstream.collect(MenuItemListCollector(collector))
    }
}
