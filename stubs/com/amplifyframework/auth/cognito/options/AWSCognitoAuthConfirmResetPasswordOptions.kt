// Stand-in for the Amplify Android SDK (com.amplifyframework), which no registry serves, for this port.
// Only what the app calls; sign-in runs against the in-memory CognitoUserPool.
package com.amplifyframework.auth.cognito.options

class AWSCognitoAuthConfirmResetPasswordOptions private constructor(val metadata: Map<String, String>) {
    class Builder {
        private val metadata = LinkedHashMap<String, String>()

        fun metadata(metadata: Map<String, String>) = apply { this.metadata.putAll(metadata) }

        fun build() = AWSCognitoAuthConfirmResetPasswordOptions(metadata.toMap())
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
