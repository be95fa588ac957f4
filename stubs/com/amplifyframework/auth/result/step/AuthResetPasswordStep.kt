// Stand-in for the Amplify Android SDK (com.amplifyframework), which no registry serves, for this port.
// Only what the app calls; sign-in runs against the in-memory CognitoUserPool.
package com.amplifyframework.auth.result.step

enum class AuthResetPasswordStep {
    CONFIRM_RESET_PASSWORD_WITH_CODE,
    DONE
}
