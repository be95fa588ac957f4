/*
 * Starts a sign-up for a login name under an attribute key and reports progress as UiState.
 */
package signup2

import com.amplifyframework.auth.AuthUserAttributeKey
import kotlinx.coroutines.flow.Flow
import state.UiState

interface SignUpHelper {
    fun signUp(
        userName: String,
        password: String?,
        authKey: AuthUserAttributeKey
    ): Flow<UiState>
}
