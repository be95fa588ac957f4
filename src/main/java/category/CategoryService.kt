/*
 * Supplies category DTO lists as Result flows, either by default or from a given URL.
 */
package category

import com.talnenor.universal.data.reactor.dto.CategoryDto
import kotlinx.coroutines.flow.Flow

interface CategoryService {
    fun getCategories(): Flow<Result<List<CategoryDto>>>

    fun getCategoryFromFile(url: String): Flow<Result<List<CategoryDto>>>
}
