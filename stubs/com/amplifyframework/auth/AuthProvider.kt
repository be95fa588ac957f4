// Stand-in for the Amplify Android SDK (com.amplifyframework), which no registry serves, for this port.
// Only what the app calls; sign-in runs against the in-memory CognitoUserPool.
package com.amplifyframework.auth

/** A social identity provider for the hosted (web) sign-in. */
class AuthProvider private constructor(val providerKey: String) {

    override fun equals(other: Any?): Boolean = other is AuthProvider && other.providerKey == providerKey

    override fun hashCode(): Int = providerKey.hashCode()

    override fun toString(): String = "AuthProvider {providerKey=$providerKey}"

    companion object {
        @JvmStatic
        fun google() = AuthProvider("Google")

        @JvmStatic
        fun facebook() = AuthProvider("Facebook")

        @JvmStatic
        fun apple() = AuthProvider("SignInWithApple")
    }
}
