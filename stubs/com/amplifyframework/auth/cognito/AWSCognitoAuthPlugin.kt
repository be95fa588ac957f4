// Stand-in for the Amplify Android SDK (com.amplifyframework), which no registry serves, for this port.
// Only what the app calls; sign-in runs against the in-memory CognitoUserPool.
package com.amplifyframework.auth.cognito

import android.content.Context

/**
 * The Cognito plugin of the Auth category. Here it works on the process-wide in-memory
 * [CognitoUserPool] instead of a Cognito user pool reached over the network.
 */
class AWSCognitoAuthPlugin {
    val pool: CognitoUserPool get() = CognitoUserPool

    var isConfigured = false
        private set

    fun configure(context: Context) {
        isConfigured = true
    }
}
