/*
 * Contract for a stream of advanced opening times for a hut, sector and disposition type, wrapped
 * in Result.
 */
package app.ixrolio

import com.talnenor.universal.domain.model.OpeningTime
import kotlinx.coroutines.flow.Flow

interface IxroLioRepository {
    fun getOpeningTimes(hutId: String, sector: String, dispositionType: String): Flow<Result<List<OpeningTime.Advanced>>>
}
