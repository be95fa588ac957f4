/*
 * Holds one login request per sign-in method. Each subclass passes its own AuthMethod to the base
 * constructor, so `type` always matches the subclass, and each subclass carries only the
 * credentials that method needs.
 */
package com.talnenor.universal.data.reactor.user.authentication.params.login.request

import app.auth.AuthMethod

sealed class LoginRequestDto(val type: AuthMethod) {
    class EmailPassword(val email: String, val password: String) : LoginRequestDto(AuthMethod.EmailPassword)
    class EmailOtp(val email: String) : LoginRequestDto(AuthMethod.Email)
    class PhoneOtp(val phoneNumber: String) : LoginRequestDto(AuthMethod.Phone)
    class PhonePassword(val phoneNumber: String, val password: String) : LoginRequestDto(AuthMethod.PhonePassword)
    class Google : LoginRequestDto(AuthMethod.Google)
    class Facebook : LoginRequestDto(AuthMethod.Facebook)
    class Apple : LoginRequestDto(AuthMethod.Apple)
}
