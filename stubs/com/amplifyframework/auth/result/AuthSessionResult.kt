// Stand-in for the Amplify Android SDK (com.amplifyframework), which no registry serves, for this port.
// Only what the app calls; sign-in runs against the in-memory CognitoUserPool.
package com.amplifyframework.auth.result

import com.amplifyframework.auth.AuthException

/** One part of a session: its value, or the error that kept it from being had. */
class AuthSessionResult<T> private constructor(val value: T?, val error: AuthException?) {

    override fun toString(): String = "AuthSessionResult{value=$value, error=$error}"

    companion object {
        @JvmStatic
        fun <T> success(value: T): AuthSessionResult<T> = AuthSessionResult(value, null)

        @JvmStatic
        fun <T> failure(error: AuthException): AuthSessionResult<T> = AuthSessionResult(null, error)
    }
}
