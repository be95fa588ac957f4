/*
 * Lists the authentication methods; CreateEmailPassword is the only one with no matching LoginData
 * subclass.
 */
package com.talnenor.universal.domain.model.authorization

enum class AuthType {
    Phone,
    Email,
    EmailPassword,
    PhonePassword,
    Google,
    Facebook,
    Apple,
    CreateEmailPassword
}
