/*
 * Models login requests as a sealed hierarchy, so a when over LoginData can be exhaustive; each
 * subclass fixes its AuthType.
 */
package com.talnenor.universal.domain.model.authorization.login

import com.talnenor.universal.domain.model.authorization.AuthType

sealed class LoginData(val authType: AuthType) {
    /**
     * The model Phone is fully qualified because the nested class Phone shadows that name inside
     * LoginData.
     */
    class Phone(val phone: com.talnenor.universal.domain.model.Phone) : LoginData(AuthType.Phone)
    class PhonePassword(val phone: com.talnenor.universal.domain.model.Phone, val password: String) : LoginData(AuthType.PhonePassword)
    class Email(val email: String) : LoginData(AuthType.Email)
    class EmailPassword(val email: String, val password: String) : LoginData(AuthType.EmailPassword)

    /**
     * These carry no credentials and are plain classes, so instances compare by identity.
     */
    class Google : LoginData(AuthType.Google)
    class Facebook : LoginData(AuthType.Facebook)
    class Apple : LoginData(AuthType.Apple)
}
