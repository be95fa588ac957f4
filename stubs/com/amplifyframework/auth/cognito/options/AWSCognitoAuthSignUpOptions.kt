// Stand-in for the Amplify Android SDK (com.amplifyframework), which no registry serves, for this port.
// Only what the app calls; sign-in runs against the in-memory CognitoUserPool.
package com.amplifyframework.auth.cognito.options

import com.amplifyframework.auth.AuthUserAttribute

class AWSCognitoAuthSignUpOptions private constructor(
    val userAttributes: List<AuthUserAttribute>,
    val clientMetadata: Map<String, String>
) {
    class Builder {
        private val userAttributes = ArrayList<AuthUserAttribute>()
        private val clientMetadata = LinkedHashMap<String, String>()

        fun userAttributes(userAttributes: List<AuthUserAttribute>) = apply {
            this.userAttributes.clear()
            this.userAttributes.addAll(userAttributes)
        }

        fun clientMetadata(clientMetadata: Map<String, String>) = apply { this.clientMetadata.putAll(clientMetadata) }

        fun build() = AWSCognitoAuthSignUpOptions(userAttributes.toList(), clientMetadata.toMap())
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
