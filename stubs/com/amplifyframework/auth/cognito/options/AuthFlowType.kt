// Stand-in for the Amplify Android SDK (com.amplifyframework), which no registry serves, for this port.
// Only what the app calls; sign-in runs against the in-memory CognitoUserPool.
package com.amplifyframework.auth.cognito.options

/** USER_PASSWORD_AUTH checks a password; CUSTOM_AUTH answers with a one-time code challenge. */
enum class AuthFlowType {
    USER_PASSWORD_AUTH,
    CUSTOM_AUTH
}
