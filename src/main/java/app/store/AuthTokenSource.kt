/*
 * Supplies the auth token as a Flow whose values may be null.
 */
package app.store

import kotlinx.coroutines.flow.Flow

interface AuthTokenSource {
    fun getAuthTokenFlow(): Flow<String?>
}
