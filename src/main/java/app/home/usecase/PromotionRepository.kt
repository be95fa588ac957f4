/*
 * Fetches promotion lists for a given day-of-week string, each wrapped in Result.
 */
package app.home.usecase

import com.talnenor.universal.domain.model.Promotion
import kotlinx.coroutines.flow.Flow

interface PromotionRepository {
    fun getPromotions(dayOfWeek: String): Flow<Result<List<Promotion>>>
}
