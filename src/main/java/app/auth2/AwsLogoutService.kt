/*
 * Through isLoggedIn, signs the current user out of this device with AWSMobileClient and reports
 * the outcome as a single-value Flow. On success the flow emits true and completes, and on failure
 * it completes with the SDK's exception.
 */
package app.auth2

import account2.LoginStatusApi
import auth.AmplifyHelper
import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobile.client.Callback
import com.amazonaws.mobile.client.SignOutOptions
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.isActive
import logging.Logger

internal class AwsLogoutService(amplifyHelper: AmplifyHelper) : LoginStatusApi {
    init {
        // Configures Amplify once for each service instance, before any sign-out runs.
        amplifyHelper.configure()
    }

    override fun isLoggedIn(): Flow<Boolean> {
        return callbackFlow {
            // Passing false limits sign-out to this device rather than invalidating the user's
            // tokens everywhere.
            val signOutOptions =
                SignOutOptions
                    .builder()
                    .signOutGlobally(false)
                    .build()

            AWSMobileClient.getInstance().signOut(
                signOutOptions,
                object : Callback<Void> {
                    override fun onResult(result: Void?) {
                        Logger.info("Logout success")
                        // Skips the send if the collector has already cancelled, and close() still
                        // ends the flow either way.
                        if (isActive) {
                            trySend(true)
                        }
                        close()
                    }

                    override fun onError(e: Exception) {
                        Logger.error(e, "Logout failed")
                        // Closing with the exception rethrows it to the collector rather than
                        // emitting false.
                        close(e)
                    }
                },
            )
            awaitClose()
        }
    }
}
