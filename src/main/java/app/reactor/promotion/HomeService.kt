/*
 * Source of home config DTOs, each wrapped in a Result, as a Flow.
 */
package app.reactor.promotion

import com.talnenor.universal.data.reactor.dto.HomeConfigDto
import kotlinx.coroutines.flow.Flow

interface HomeService {
    fun fetchHomeConfig(): Flow<Result<HomeConfigDto>>
}
