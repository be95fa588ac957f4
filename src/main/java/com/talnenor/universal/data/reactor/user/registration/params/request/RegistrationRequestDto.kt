/*
 * Holds the email or phone registration request. Each subclass fixes its AuthMethod and overrides
 * password, and the email variant defaults it to null.
 */
package com.talnenor.universal.data.reactor.user.registration.params.request

import app.auth.AuthMethod

sealed class RegistrationRequestDto (val type: AuthMethod, open val password: String? = null){
    class Email(val email: String, override val password: String? = null)
        : RegistrationRequestDto(AuthMethod.Email, password)
    class Phone(val phoneNumber: String, override val password: String?)
        : RegistrationRequestDto(AuthMethod.Phone, password)
}
