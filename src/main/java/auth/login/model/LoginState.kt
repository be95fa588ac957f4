/*
 * Closed set of login states: pending, authenticated with optional user info, or unauthenticated.
 */
package auth.login.model

sealed class LoginState {
    class Pending : LoginState()
    class Authenticated(val userInfo: UserInfoDto? = null) : LoginState()
    object Unauthenticated : LoginState()
}
