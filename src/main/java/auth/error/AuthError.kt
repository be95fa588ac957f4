/*
 * A sealed Throwable hierarchy with two singleton error cases, so a when expression over it can be
 * exhaustive.
 */
package auth.error

sealed class AuthError : Throwable() {
    object ExpiredSessionError : AuthError()
    object LockedAccountError : AuthError()
}
