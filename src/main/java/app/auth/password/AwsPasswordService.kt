/*
 * Turns Amplify Cognito password calls into flows that report each outcome as a Boolean:
 * confirming a reset with a code, requesting a reset code by email, and changing the current
 * password. Construction configures Amplify through the helper, so every call made through an
 * instance runs after that setup. No flow closes itself on success, so a collector waiting for
 * completion waits until it cancels; taking the first value avoids that.
 */
package app.auth.password

import params.EventParams
import app.flags.FlagService
import auth.AmplifyHelper
import com.amplifyframework.auth.cognito.options.AWSCognitoAuthConfirmResetPasswordOptions
import com.amplifyframework.auth.cognito.options.AWSCognitoAuthResetPasswordOptions
import com.amplifyframework.core.Amplify
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class AwsPasswordService(amplifyHelper: AmplifyHelper) : FlagService {

    init {
        amplifyHelper.configure()
    }

    val metadata = EventParams.of("platform" to "android")

    /**
     * A failed confirmation emits false rather than an error, so callers learn only that it
     * failed, not why.
     */
    override fun resetPassword(newPassword: String, confirmationCode:String) = callbackFlow<Boolean> {
        val option = AWSCognitoAuthConfirmResetPasswordOptions.builder()
            .metadata(metadata)
            .build()
        Amplify.Auth.confirmResetPassword(
            newPassword,
            confirmationCode,
            option,
            { trySend(true) }, // Success callback
            { trySend(false) } // Failure callback
        )
        awaitClose { }
    }
    override fun sendOtpToResetPassword(email: String) = callbackFlow<Boolean> {
        // Build the reset password options
        val option = AWSCognitoAuthResetPasswordOptions.builder()
            .metadata(metadata)
            .build()

        Amplify.Auth.resetPassword(
            email,
            option,
            { trySend(true) }, // Success callback
            { close(it) } // Failure callback: the refusal reaches the collector
        )

        // Only this flow ends on failure, with the Amplify exception thrown to the collector.
        awaitClose { }
    }

    override fun updatePassword(currentPassword: String, newPassword: String): Flow<Boolean> = callbackFlow {
        Amplify.Auth.updatePassword(
            currentPassword,
            newPassword,
            { trySend(true) },  // Success callback
            { trySend(false) }  // Error callback
        )

        awaitClose {}
    }
}
