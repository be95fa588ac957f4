package app.category

import com.talnenor.universal.domain.model.Category
import kotlinx.coroutines.flow.Flow
import kotlin.Result

interface CategoryProvider {
    /**
     * Takes no filter; the list comes wrapped in Flow and Result.
     */
    fun fetchCategories(): Flow<Result<List<Category>>>
}
