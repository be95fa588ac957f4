/*
 * Does the same as the email variant, but for phone numbers: a PhonePassword request becomes a
 * LoginHelper call with its number, its password and password metadata.
 */
package app.auth2

import app.auth.AuthMethod
import app.login.LoginApi
import auth.AmplifyHelper
import auth.error.UnsupportedAuthMethodException
import auth.login.model.LoginState
import com.talnenor.universal.data.reactor.user.authentication.params.login.request.LoginRequestDto
import kotlinx.coroutines.flow.Flow

class PhonePasswordAuthenticator(
    private val loginHelper: LoginHelper,
    amplifyHelper: AmplifyHelper
) : LoginApi {
    private val defaultParams: Map<String, String>
    init {
        amplifyHelper.configure()
        defaultParams = mapOf("method" to "password", "platform" to "android")
    }

    override fun login(dto: LoginRequestDto): Flow<LoginState> {
        // Any other request type throws at call time, so the caller never gets a flow for it.
        if (dto !is LoginRequestDto.PhonePassword)
            throw UnsupportedAuthMethodException()
        return loginHelper.login(AuthMethod.PhonePassword, dto.phoneNumber, dto.password, defaultParams)
    }
}
