package app.flags

import kotlinx.coroutines.flow.Flow

/**
 * Each check emits a nullable Boolean, so callers must handle null besides true and false.
 */
interface FlagService {

    fun checkFlag(key: String, value: String): Flow<Boolean?>

    fun checkFlagById(id: String): Flow<Boolean?>

    fun checkFlagForMarket(key: String, market: String): Flow<Boolean?>
}
