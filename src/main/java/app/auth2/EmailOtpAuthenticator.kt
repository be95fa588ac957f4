/*
 * Handles only email OTP requests and forwards the email to the injected LoginHelper with no
 * password and email-contact metadata.
 */
package app.auth2

import app.auth.AuthMethod
import app.login.LoginApi
import auth.AmplifyHelper
import auth.error.UnsupportedAuthMethodException
import auth.login.model.LoginState
import com.talnenor.universal.data.reactor.user.authentication.params.login.request.LoginRequestDto
import kotlinx.coroutines.flow.Flow

internal class EmailOtpAuthenticator(private val loginHelper: LoginHelper, amplifyHelper: AmplifyHelper) :
    LoginApi {
    private val defaultParams: Map<String, String>
    init {
        // Each instance configures Amplify during construction, so the factory's new instance on
        // every call repeats this.
        amplifyHelper.configure()
        defaultParams = mapOf(
            "contactMethod" to "email",
            "platform" to "android"
        )
    }

    override fun login(dto: LoginRequestDto): Flow<LoginState> {
        return when (dto) {
            is LoginRequestDto.EmailOtp -> {
                // With AwsLoginHelper, the null password selects CUSTOM_AUTH, and a null email or
                // any other request type throws UnsupportedAuthMethodException at once.
                dto.email?.let { email ->
                    loginHelper.login(
                        AuthMethod.Email,
                        email,
                        null,
                        defaultParams,
                    )
                } ?: throw UnsupportedAuthMethodException()
            }
            else -> throw UnsupportedAuthMethodException()
        }
    }
}
