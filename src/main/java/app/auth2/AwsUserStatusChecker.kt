/*
 * Reports sign-in status by asking Amplify for the current user's attributes. The success and
 * failure consumers turn its callbacks into Result<Boolean> values on the flow.
 */
package app.auth2

import app.login.LoginStatusSource
import com.amplifyframework.core.Amplify

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class AwsUserStatusChecker : LoginStatusSource {
    override fun isLoggedIn(): Flow<Result<Boolean>> {
        return callbackFlow {
            Amplify.Auth.fetchUserAttributes(
                UserAttributeConsumer(this, 1),
                AuthFailureConsumer(this, 1)
            )
            // Holds the flow open until the channel closes or collection is cancelled; a
            // callbackFlow without it fails.
            awaitClose()
        }
    }
}
