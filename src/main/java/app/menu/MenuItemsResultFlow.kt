/*
 * Lifts a plain menu-list flow into a flow of Results by collecting upstream through
 * MenuItemsResultCollector, giving one success per list.
 */
package app.menu

import com.talnenor.universal.domain.model.MenuItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MenuItemsResultFlow(
    private val upstream: Flow<List<MenuItem>>
) : Flow<Result<List<MenuItem>>> {

    override suspend fun collect(collector: FlowCollector<Result<List<MenuItem>>>) {
        upstream.collect(MenuItemsResultCollector(collector))
    }
}
