// Stand-in for the Amplify Android SDK (com.amplifyframework), which no registry serves, for this port.
// Only what the app calls; sign-in runs against the in-memory CognitoUserPool.
package com.amplifyframework.core

/** Receives the result (or error) of an asynchronous Amplify call. */
fun interface Consumer<in T> {
    fun accept(value: T)
}
