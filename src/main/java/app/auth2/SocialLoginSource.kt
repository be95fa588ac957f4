/*
 * Contract for social sign-in: it takes an auth method, redirect scheme/host, optional URL scheme
 * and extra parameters, and streams LoginState updates.
 */
package app.auth2

import app.auth.AuthMethod
import auth.login.model.LoginState

import kotlinx.coroutines.flow.Flow

interface SocialLoginSource {
    fun login(
        authType: AuthMethod,
        redirectSchemeHost: String,
        urlScheme: String? = null,
        customParams: MutableMap<String, String>
    ): Flow<LoginState>
}
