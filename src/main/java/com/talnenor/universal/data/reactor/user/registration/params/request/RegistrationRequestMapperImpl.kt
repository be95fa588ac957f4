/*
 * Converts RegistrationData into a RegistrationRequestDto and supports only phone and email
 * registration. The phone path joins prefix and number into one string, and every other auth type
 * is rejected.
 */
package com.talnenor.universal.data.reactor.user.registration.params.request

import com.talnenor.universal.domain.model.RegistrationData
import com.talnenor.universal.domain.model.authorization.AuthType
import auth.error.UnsupportedAuthMethodException

class RegistrationRequestMapperImpl : RegistrationRequestMapper {

    private fun makePhoneRegistrationRequest(registration: RegistrationData.Phone): RegistrationRequestDto.Phone {
        val param = registration.phone.run {
            prefix + phoneNumber
        }
        // The registration's password is sent as the request's password.
        return RegistrationRequestDto.Phone(
            param,
            registration.password
        )
    }

    override fun toRegistrationRequest(data: RegistrationData): RegistrationRequestDto {
        return when(data.authType) {
            AuthType.Phone -> makePhoneRegistrationRequest(data as RegistrationData.Phone)
            AuthType.Email -> {
                RegistrationRequestDto.Email((data as RegistrationData.Email).email,
                    data.password
                )
            }
            else -> {
                // Any other authType, such as Google or PhonePassword, throws
                // UnsupportedAuthMethodException instead of producing a request, so callers must
                // handle that exception.
                throw UnsupportedAuthMethodException()
            }
        }
    }
}
