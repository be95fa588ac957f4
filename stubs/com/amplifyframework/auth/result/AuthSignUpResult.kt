// Stand-in for the Amplify Android SDK (com.amplifyframework), which no registry serves, for this port.
// Only what the app calls; sign-in runs against the in-memory CognitoUserPool.
package com.amplifyframework.auth.result

import com.amplifyframework.auth.result.step.AuthNextSignUpStep

data class AuthSignUpResult(
    val isSignUpComplete: Boolean,
    val nextStep: AuthNextSignUpStep,
    val userId: String?
)
