/*
 * Provides the home configuration as a flow of Result values.
 */
package app.home.usecase

import com.talnenor.universal.domain.model.HomeConfig
import kotlinx.coroutines.flow.Flow

interface HomeRepository {
    fun getHomeConfig(): Flow<Result<HomeConfig>>
}
