// Stand-in for the Amplify Android SDK (com.amplifyframework), which no registry serves, for this port.
// Only what the app calls; sign-in runs against the in-memory CognitoUserPool.
package com.amplifyframework.auth

/** Whether a user is signed in; the Cognito plugin hands out AWSCognitoAuthSession. */
open class AuthSession(val isSignedIn: Boolean)
