// Stand-in for the Amplify Android SDK (com.amplifyframework), which no registry serves, for this port.
// Only what the app calls; sign-in runs against the in-memory CognitoUserPool.
package com.amplifyframework.auth.cognito.options

class AWSCognitoAuthSignInOptions private constructor(
    val authFlowType: AuthFlowType?,
    val metadata: Map<String, String>
) {
    class Builder {
        private var authFlowType: AuthFlowType? = null
        private val metadata = LinkedHashMap<String, String>()

        fun authFlowType(authFlowType: AuthFlowType) = apply { this.authFlowType = authFlowType }

        fun metadata(metadata: Map<String, String>) = apply { this.metadata.putAll(metadata) }

        fun build() = AWSCognitoAuthSignInOptions(authFlowType, metadata.toMap())
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
