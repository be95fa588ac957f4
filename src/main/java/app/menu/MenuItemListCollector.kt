/*
 * Unwraps each Result into its menu list for downstream; a failure is rethrown by getOrThrow and
 * ends the collection.
 */
package app.menu

import com.talnenor.universal.domain.model.MenuItem
import kotlinx.coroutines.flow.FlowCollector

internal class MenuItemListCollector(
    private val downstream: FlowCollector<List<MenuItem>>
) : FlowCollector<Result<List<MenuItem>>> {
    override suspend fun emit(value: Result<List<MenuItem>>) {
        downstream.emit(value.getOrThrow())
    }
}
