/*
 * Registers a user through Amplify's Cognito sign-up and exposes the outcome as a flow of UiState.
 * The options tag the request with client metadata marking the platform as android and carry a
 * single user attribute. Amplify's success and error callbacks reach the flow through the
 * consumers, which receive this producer scope.
 */
package signup2

import com.amplifyframework.auth.AuthUserAttribute
import com.amplifyframework.auth.AuthUserAttributeKey
import com.amplifyframework.auth.cognito.options.AWSCognitoAuthSignUpOptions
import com.amplifyframework.core.Amplify
import app.auth2.AuthErrorConsumer
import app.auth2.AuthSuccessConsumer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import app.helpers.randomPair
import state.UiState

class AwsSignUpHelper : SignUpHelper {
    private val clientMetadata: Map<String, String> = mapOf("platform" to "android")

    override fun signUp(
        userName: String,
        password: String?,
        authKey: AuthUserAttributeKey
    ): Flow<UiState> = callbackFlow {
        // The login name is also the attribute value, so an email sign-up sets the email attribute
        // to that same string.
        val attributes: Map<AuthUserAttributeKey, String> = mapOf(authKey to userName)

        val options = AWSCognitoAuthSignUpOptions.builder()
            .clientMetadata(clientMetadata)
            .userAttributes(
                attributes.entries.map {
                    AuthUserAttribute(
                        it.key,
                        it.value
                    )
                }
            )
            .build()
        // Fall back to a generated password when none is given
        val pat = password ?: (randomPair("abcdefghijklmnopqrstuvwxyz") +
                randomPair("ABCDEFGHIJKLMNOPQRSTUVWXYZ") +
                randomPair("1234567890") +
                randomPair("@#\$%^&+="))
        Amplify.Auth.signUp(
            userName,
            pat,
            options,
            AuthSuccessConsumer(this, 3),
            AuthErrorConsumer(this, 3)
        )

        // Keeps the flow open until its channel is closed or the collector cancels; without it
        // callbackFlow throws once the block returns.
        awaitClose()
    }
}
