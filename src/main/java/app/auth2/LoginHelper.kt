package app.auth2

import app.auth.AuthMethod
import auth.login.model.LoginState
import kotlinx.coroutines.flow.Flow

/**
 * Signs a user in by name; a null password asks for the one-time-code (custom auth) flow instead
 * of the password flow. clientMetaData goes with the sign-in request.
 */
interface LoginHelper {
    fun login(
        authType: AuthMethod,
        userName: String,
        password: String? = null,
        clientMetaData: Map<String, String>
    ): Flow<LoginState>
}
