/*
 * Forwards a category downstream only when its type appears in types; an empty list drops every
 * category.
 */
package app.menu2

import com.talnenor.universal.data.reactor.dto.CategoryDto
import kotlinx.coroutines.flow.FlowCollector

class CategoryTypeFilterCollector(
    private val collector: FlowCollector<CategoryDto>,
    private val types: List<String>
) : FlowCollector<CategoryDto> {
    override suspend fun emit(value: CategoryDto) {
        if (value.type in types) collector.emit(value)
    }
}
