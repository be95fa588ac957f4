/*
 * Logs in by phone OTP and, if that first attempt reports the user as unauthenticated, registers
 * the number and logs in again. The login and sign-up flows are chained with flatMapConcat, so
 * each upstream state is handled in order and any other state is passed straight to the caller.
 */
package app.auth2

import app.auth.AuthMethod
import app.login.LoginApi
import auth.AmplifyHelper
import auth.error.UnsupportedAuthMethodException
import auth.login.model.LoginState
import com.amplifyframework.auth.AuthUserAttributeKey
import com.talnenor.universal.data.reactor.user.authentication.params.login.request.LoginRequestDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import signup2.SignUpHelper

class AwsPhoneAuthenticator(
    amplifyHelper: AmplifyHelper,
    private val signUpHelper: SignUpHelper,
    private val loginHelper: LoginHelper
) :
    LoginApi {
    /**
     * Client metadata sent with every login attempt made here, including the retry after sign-up.
     */
    private val defaultParams: Map<String, String>

    init {
        amplifyHelper.configure()
        defaultParams = mapOf(
            "contactMethod" to "sms",
            "platform" to "android"
        )
    }

    override fun login(dto: LoginRequestDto): Flow<LoginState> {
        return when (dto) {
            is LoginRequestDto.PhoneOtp -> {
                // A missing phone number, like any request that is not PhoneOtp, throws when login
                // is called, before any flow is collected.
                dto.phoneNumber?.let { phoneNumber ->
                    loginHelper.login(
                        AuthMethod.Phone, phoneNumber, null, defaultParams
                    ).flatMapConcat { state ->
                        if (state is LoginState.Unauthenticated) {
                            // Sign-up uses the phone number as username, with no password and the
                            // phone attribute, and every value it emits starts a second login that
                            // passes no password.
                            signUpHelper
                                .signUp(
                                    phoneNumber,
                                    null,
                                    AuthUserAttributeKey.phoneNumber()
                                ).flatMapConcat {
                                    loginHelper.login(
                                        AuthMethod.Phone, phoneNumber, clientMetaData = defaultParams
                                    )
                                }
                        } else {
                            flowOf(state)
                        }
                    }
                } ?: throw UnsupportedAuthMethodException()
            }
            else -> throw UnsupportedAuthMethodException()
        }
    }
}
