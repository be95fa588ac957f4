/*
 * Contract that converts an Authenticated login state into a domain LoginResult.
 */
package auth.login.model

import com.talnenor.universal.domain.model.authorization.login.LoginResult

interface LoginResponseMapper {
    fun map(responseDto: LoginState.Authenticated): LoginResult
}
