/*
 * Exposes the Cognito identity id as a token flow. Amplify is configured once, at construction.
 * Each collection of token starts a new auth session fetch, and its callbacks push the id or null
 * into a callback flow.
 */
package auth.token

import account2.TokenSource
import auth.AmplifyHelper
import com.amplifyframework.auth.cognito.AWSCognitoAuthSession
import com.amplifyframework.core.Amplify
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class AwsUserTokenProvider(amplifyHelper: AmplifyHelper) : TokenSource {
    init {
        amplifyHelper.configure()
    }

    override val token: Flow<String?> get() = callbackFlow {
        // A null identity id sends null and closes the flow.
        Amplify.Auth.fetchAuthSession(
            { session ->
                (session as AWSCognitoAuthSession).identityId.value?.let { identityId ->
                    trySend(identityId)
                } ?: run {
                    trySend(null)
                    close()
                }
            },
            { error ->
                close(Exception("Failed to fetch auth session", error))
            }
        )

        // awaitClose keeps the flow open until a callback closes it or the collector cancels;
        // callbackFlow requires it.
        awaitClose {}
    }
}
