// Stand-in for the Amplify Android SDK (com.amplifyframework), which no registry serves, for this port.
// Only what the app calls; sign-in runs against the in-memory CognitoUserPool.
package com.amplifyframework.auth.cognito

import com.amplifyframework.auth.AuthSession
import com.amplifyframework.auth.result.AuthSessionResult

class AWSCognitoAuthSession(
    isSignedIn: Boolean,
    val identityId: AuthSessionResult<String>,
    val userSub: AuthSessionResult<String>,
    val userPoolTokens: AuthSessionResult<AWSCognitoUserPoolTokens>
) : AuthSession(isSignedIn) {
    override fun toString(): String =
        "AWSCognitoAuthSession{isSignedIn=$isSignedIn, identityId=$identityId, userSub=$userSub, userPoolTokens=$userPoolTokens}"
}
