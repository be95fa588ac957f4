/*
 * Creates a LoginApi for the given authentication method.
 */
package app.login

import app.auth.AuthMethod

interface LoginApiFactory {
    fun createLoginApi(authMethod: AuthMethod): LoginApi
}
