// Stand-in for the Amplify Android SDK (com.amplifyframework), which no registry serves, for this port.
// Only what the app calls; sign-in runs against the in-memory CognitoUserPool.
package com.amplifyframework

open class AmplifyException(
    message: String,
    cause: Throwable?,
    val recoverySuggestion: String
) : Exception(message, cause) {
    constructor(message: String, recoverySuggestion: String) : this(message, null, recoverySuggestion)
}
