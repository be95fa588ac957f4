/*
 * Declares a source whose stream reports readiness as Result-wrapped booleans.
 */
package app.flow

import kotlinx.coroutines.flow.Flow

interface ReadyStateSource {
    fun observeReady(): Flow<Result<Boolean>>
}
