/*
 * Reports login status as a flow of results wrapping a logged-in flag.
 */
package app.login

import kotlinx.coroutines.flow.Flow

interface LoginStatusSource {
    fun isLoggedIn(): Flow<Result<Boolean>>
}
