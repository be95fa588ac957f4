/*
 * Builds a UserAccount from either an id or social user info; LoginViewModel skips posting when
 * the result is null.
 */
package login2

import com.talnenor.universal.domain.model.authorization.login.UserInfo
import com.talnenor.universal.presentation.model.SocialNetwork
import com.talnenor.universal.presentation.model.UserAccount

interface UserAccountMapper {

    fun toUserAccount(
        userId: String? = null,
        userInfo: UserInfo? = null,
        socialNetwork: SocialNetwork? = null,
        isNewUser: Boolean? = false,
    ): UserAccount?
}
