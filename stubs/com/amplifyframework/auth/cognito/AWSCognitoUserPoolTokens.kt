// Stand-in for the Amplify Android SDK (com.amplifyframework), which no registry serves, for this port.
// Only what the app calls; sign-in runs against the in-memory CognitoUserPool.
package com.amplifyframework.auth.cognito

/** The tokens the pool issued at sign-in. */
data class AWSCognitoUserPoolTokens(
    val accessToken: String,
    val idToken: String,
    val refreshToken: String
)
