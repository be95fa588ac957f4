/*
 * Lists seven sign-in methods: phone, email, their password variants, and three social providers.
 */
package app.auth

enum class AuthMethod {
    Phone,
    Email,
    EmailPassword,
    PhonePassword,
    Google,
    Facebook,
    Apple,
}
