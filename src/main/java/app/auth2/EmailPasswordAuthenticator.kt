/*
 * Forwards email-and-password requests to the LoginHelper with password metadata and rejects every
 * other request type.
 */
package app.auth2

import app.auth.AuthMethod
import app.login.LoginApi
import auth.AmplifyHelper
import auth.error.UnsupportedAuthMethodException
import auth.login.model.LoginState
import com.talnenor.universal.data.reactor.user.authentication.params.login.request.LoginRequestDto
import kotlinx.coroutines.flow.Flow

class EmailPasswordAuthenticator(private val loginHelper: LoginHelper, amplifyHelper: AmplifyHelper) :
    LoginApi {
    private val defaultParams: Map<String, String>
    init {
        amplifyHelper.configure()
        defaultParams = mapOf("method" to "password", "platform" to "android")
    }

    override fun login(dto: LoginRequestDto): Flow<LoginState> {
        // This check runs before any collection, so a wrong request type throws at once instead of
        // failing the flow, and the smart cast then gives typed access to email and password.
        if (dto !is LoginRequestDto.EmailPassword)
            throw UnsupportedAuthMethodException()
        return loginHelper
            .login(AuthMethod.EmailPassword, dto.email, dto.password, defaultParams)
    }
}
