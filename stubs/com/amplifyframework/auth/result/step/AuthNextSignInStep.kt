// Stand-in for the Amplify Android SDK (com.amplifyframework), which no registry serves, for this port.
// Only what the app calls; sign-in runs against the in-memory CognitoUserPool.
package com.amplifyframework.auth.result.step

/** What the user has to do next to finish signing in; additionalInfo names where a code went. */
data class AuthNextSignInStep(
    val signInStep: AuthSignInStep,
    val additionalInfo: Map<String, String>
)
