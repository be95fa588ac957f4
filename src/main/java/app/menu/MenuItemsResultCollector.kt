/*
 * Wraps each emitted menu list in Result.success for downstream, so this collector never produces
 * a failed Result itself.
 */
package app.menu

import com.talnenor.universal.domain.model.MenuItem
import kotlinx.coroutines.flow.FlowCollector

internal class MenuItemsResultCollector(
    private val downstream: FlowCollector<Result<List<MenuItem>>>
) : FlowCollector<List<MenuItem>> {
    override suspend fun emit(value: List<MenuItem>) {
        downstream.emit(Result.success(value))
    }
}
