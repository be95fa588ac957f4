/*
 * Implements LoginApi for social sign-in. The Amplify helper is configured when the object is
 * built, before any login call. Each request becomes a flow of LoginState that switches to a
 * user-info flow once the user is authenticated.
 */
package app.auth2

import android.content.Context

import app.login.LoginApi
import auth.AmplifyHelper
import auth.login.model.LoginState
import com.talnenor.universal.authenticator.login.trySignIn
import com.talnenor.universal.data.reactor.user.authentication.params.login.request.LoginRequestDto

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

class AwsSocialAuthenticator(
    private val context: Context,
    amplifyHelper: AmplifyHelper
) : LoginApi {

    init {
        amplifyHelper.configure()
    }

    override fun login(dto: LoginRequestDto): Flow<LoginState> {
        // Runs trySignIn inside the producer scope, passing the Android context and the request's
        // login type.
        return callbackFlow<LoginState> { trySignIn(context, dto.type) }
            .flatMapLatest {
                // An Authenticated state switches to userInfoFlow() wrapped in SocialUserInfoFlow,
                // while Pending and Unauthenticated are re-emitted unchanged. flatMapLatest
                // cancels the previous inner flow whenever a newer state arrives.
                val userInfo = when (it) {
                    is LoginState.Authenticated -> userInfoFlow()
                    else -> return@flatMapLatest flowOf(it)
                }
                return@flatMapLatest SocialUserInfoFlow(userInfo)
            }
    }
}
