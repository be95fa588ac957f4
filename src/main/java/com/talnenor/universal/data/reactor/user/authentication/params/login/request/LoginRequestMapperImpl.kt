/*
 * Turns domain LoginData into a LoginRequestDto by switching on its authType and casting to the
 * matching LoginData subtype. Both phone methods join prefix and number into one string.
 */
package com.talnenor.universal.data.reactor.user.authentication.params.login.request

import com.talnenor.universal.domain.model.authorization.AuthType
import com.talnenor.universal.domain.model.authorization.login.LoginData

class LoginRequestMapperImpl : LoginRequestMapper {

    private fun makePhoneLoginParam(login: LoginData.Phone): LoginRequestDto.PhoneOtp {
        // This concatenates the two values, so prefix "+1" and number "5551234" give "+15551234".
        val param = login.phone.run {
            prefix + phoneNumber
        }
        return LoginRequestDto.PhoneOtp(param)
    }

    private fun makePhonePasswordLoginParam(login: LoginData.PhonePassword): LoginRequestDto.PhonePassword {
        val param = login.phone.run {
            prefix + phoneNumber
        }
        return LoginRequestDto.PhonePassword(param, login.password)
    }

    override fun toLoginParam(data: LoginData): LoginRequestDto {
        // Each cast assumes that authType agrees with the runtime subtype of data. If they
        // disagree, the cast throws ClassCastException. This when has no else branch, so it must
        // cover every AuthType value.
        return when (data.authType) {
            AuthType.Phone -> makePhoneLoginParam(data as LoginData.Phone)
            AuthType.PhonePassword -> makePhonePasswordLoginParam(data as LoginData.PhonePassword)
            AuthType.Email -> {
                LoginRequestDto.EmailOtp((data as LoginData.Email).email)
            }
            AuthType.Google -> {
                LoginRequestDto.Google()
            }
            AuthType.Facebook -> {
                LoginRequestDto.Facebook()
            }
            AuthType.Apple -> {
                LoginRequestDto.Apple()
            }
            // CreateEmailPassword also yields an EmailPassword request, so the same email and
            // password are sent as for a plain login.
            AuthType.EmailPassword,
            AuthType.CreateEmailPassword-> {
                val emailPassword = data as LoginData.EmailPassword
                LoginRequestDto.EmailPassword(emailPassword.email, emailPassword.password)
            }
        }
    }
}
