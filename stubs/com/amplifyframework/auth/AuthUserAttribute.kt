// Stand-in for the Amplify Android SDK (com.amplifyframework), which no registry serves, for this port.
// Only what the app calls; sign-in runs against the in-memory CognitoUserPool.
package com.amplifyframework.auth

/** One attribute of a user: a key and its value. */
data class AuthUserAttribute(val key: AuthUserAttributeKey, val value: String)
