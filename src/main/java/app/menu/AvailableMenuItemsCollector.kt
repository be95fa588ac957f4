package app.menu

import com.talnenor.universal.domain.model.MenuItem
import kotlinx.coroutines.flow.FlowCollector

internal class AvailableMenuItemsCollector(
    private val downstream: FlowCollector<List<MenuItem>>,
    private val filter: ReactorGetMenuByCategoryUseCase
) : FlowCollector<List<MenuItem>> {
    override suspend fun emit(value: List<MenuItem>) {
        // A new list per emission keeps only items whose isHidden is false, in original order;
        // empty input emits empty.
        val result = mutableListOf<MenuItem>()
        for (item in value) {
            if (item.isHidden.not()) {
                result.add(item)
            }
        }
        downstream.emit(result)
    }
}
