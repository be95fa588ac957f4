/*
 * Exposes the token flow of a TokenSource as the AuthTokenSource auth-token flow, passing it
 * through unchanged.
 */
package app.storage

import account2.TokenSource
import app.store.AuthTokenSource
import kotlinx.coroutines.flow.Flow

/**
 * Adapts [TokenSource] to the [AuthTokenSource] interface.
 */
class TokenSourceAdapter(private val tokenService: TokenSource) : AuthTokenSource {
    override fun getAuthTokenFlow(): Flow<String?> = tokenService.token
}
