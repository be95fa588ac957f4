// Stand-in for the Amplify Android SDK (com.amplifyframework), which no registry serves, for this port.
// Only what the app calls; sign-in runs against the in-memory CognitoUserPool.
package com.amplifyframework.auth

/** The name of a user attribute; two keys are equal when their names are. */
class AuthUserAttributeKey private constructor(val keyString: String) {

    override fun equals(other: Any?): Boolean =
        other is AuthUserAttributeKey && other.keyString == keyString

    override fun hashCode(): Int = keyString.hashCode()

    override fun toString(): String = "AuthUserAttributeKey {attributeKey=$keyString}"

    companion object {
        @JvmStatic
        fun email() = AuthUserAttributeKey("email")

        @JvmStatic
        fun phoneNumber() = AuthUserAttributeKey("phone_number")

        @JvmStatic
        fun givenName() = AuthUserAttributeKey("given_name")

        @JvmStatic
        fun familyName() = AuthUserAttributeKey("family_name")
    }
}
