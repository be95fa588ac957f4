/*
 * Starts a Cognito sign-in through Amplify and exposes its callbacks as a cold Flow of LoginState,
 * and each collection issues a new signIn call.
 */
package app.auth2

import app.auth.AuthMethod
import auth.login.model.LoginState
import com.amplifyframework.auth.cognito.options.AWSCognitoAuthSignInOptions
import com.amplifyframework.auth.cognito.options.AuthFlowType
import com.amplifyframework.core.Amplify
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class AwsLoginHelper : LoginHelper {
    override fun login(
        authType: AuthMethod,
        userName: String,
        password: String?,
        clientMetaData: Map<String, String>
    ): Flow<LoginState> {
        // A null password, as the OTP authenticators pass, selects CUSTOM_AUTH, and any non-null
        // password selects USER_PASSWORD_AUTH.
        val authFlowType = when (password) {
            null -> AuthFlowType.CUSTOM_AUTH
            else -> AuthFlowType.USER_PASSWORD_AUTH
        }

        val options =
            AWSCognitoAuthSignInOptions.builder()
                .authFlowType(authFlowType)
                .metadata(clientMetaData)
                .build()

        return callbackFlow {
            Amplify.Auth.signIn(
                userName,
                password,
                options,
                AuthSuccessConsumer(this, 0),
                AuthErrorConsumer(this, 0)
            )
            // Keeps the flow open until the callbacks or the collector close the channel, and
            // callbackFlow fails at runtime without this call.
            awaitClose()
        }
    }
}
