/*
 * Supplies app-update information to CheckUpdateUseCase as a flow of Result values.
 */
package app.update2

import com.talnenor.universal.domain.model.AppUpdate
import kotlinx.coroutines.flow.Flow
import kotlin.Result

interface CheckUpdateRepository {
    fun checkForUpdate(): Flow<Result<AppUpdate>>
}
