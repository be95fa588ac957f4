/*
 * Registration input by email or by phone. Each subtype passes its auth type and its password to
 * the base class, so value holds the password.
 */
package com.talnenor.universal.domain.model

import com.talnenor.universal.domain.model.authorization.AuthType

sealed class RegistrationData(val authType: AuthType, open val value: String?) {
    class Email(val email: String, val password: String?) : RegistrationData(AuthType.Email, password)

    class Phone(val phone: com.talnenor.universal.domain.model.Phone, val password: String?) : RegistrationData(
            AuthType.Phone,
            password
    )
}
