// Stand-in for the Amplify Android SDK (com.amplifyframework), which no registry serves, for this port.
// Only what the app calls; sign-in runs against the in-memory CognitoUserPool.
package com.amplifyframework.auth

import com.amplifyframework.AmplifyException

open class AuthException(
    message: String,
    cause: Throwable?,
    recoverySuggestion: String
) : AmplifyException(message, cause, recoverySuggestion) {
    constructor(message: String, recoverySuggestion: String) : this(message, null, recoverySuggestion)

    /** No user is signed in. */
    class SignedOutException : AuthException(
        "You are currently signed out.",
        "Please sign in and reattempt the operation."
    )

    /** The user pool holds no user with the given name. */
    class UserNotFoundException(cause: Throwable? = null) : AuthException(
        "User not found in the system.",
        cause,
        "Please check the username and try again."
    )

    /** The user has not confirmed the sign-up yet. */
    class UserNotConfirmedException : AuthException(
        "User not confirmed in the system.",
        "Please confirm the user's sign up and try again."
    )

    /** Auth is not in a state where the call can run (not configured, nothing pending). */
    class InvalidStateException(message: String) : AuthException(
        message,
        "Please check the order of the Auth calls."
    )

    /** The user left the hosted (web) sign-in without signing in. */
    class UserCancelledException : AuthException(
        "The user cancelled the sign-in attempt.",
        "To recover, catch this error and show the sign-in screen again."
    )

    /** The password does not meet the pool's password policy. */
    class InvalidPasswordException(message: String) : AuthException(
        message,
        "Please choose a password with at least 8 characters."
    )

    /** The confirmation code does not match the one that was sent. */
    class CodeMismatchException : AuthException(
        "Confirmation code entered is not correct.",
        "Enter correct confirmation code."
    )
}
