/*
 * Maps an Authenticated state to a LoginResult by copying the email, first name and last name of
 * its UserInfoDto into a domain UserInfo.
 */
package auth.login.model

import com.talnenor.universal.domain.model.authorization.login.LoginResult
import com.talnenor.universal.domain.model.authorization.login.UserInfo

class LoginResponseMapperImpl : LoginResponseMapper {

    override fun map(responseDto: LoginState.Authenticated): LoginResult {
        // A null userInfo stays null, giving LoginResult(null) rather than an empty UserInfo.
        val userInfo = responseDto.userInfo?.let {
            UserInfo(
                it.email,
                it.firstName,
                it.lastName
            )
        }
        return LoginResult(userInfo)
    }
}
