/*
 * Cold flow that filters upstream categories by type: each collect wraps the downstream collector
 * in a CategoryTypeFilterCollector before collecting upstream.
 */
package app.menu2

import com.talnenor.universal.data.reactor.dto.CategoryDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CategoryTypeFilterFlow(
    private val upstream: Flow<CategoryDto>,
    private val types: List<String>
) : Flow<CategoryDto> {
    override suspend fun collect(collector: FlowCollector<CategoryDto>) =
        upstream.collect(CategoryTypeFilterCollector(collector, types))
}
