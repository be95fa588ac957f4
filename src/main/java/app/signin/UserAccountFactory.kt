/*
 * Builds a UserAccount from a typed user name or from social sign-in info by trying three cases in
 * order: a valid email, a valid phone number, then a social account with a non-blank email and a
 * network. The first case that matches wins, so a name that passes the email check is never read
 * as a phone. When no case matches, the result is null.
 */
package app.signin

import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.talnenor.universal.domain.model.Phone
import com.talnenor.universal.domain.model.authorization.login.UserInfo
import com.talnenor.universal.presentation.model.SocialNetwork
import com.talnenor.universal.presentation.model.UserAccount
import login2.UserAccountMapper
import app.helpers.emptyIfNull
import app.helpers.isNotNullOrBlank
import app.marketconfig.api.FieldValidators
import app.store.MarketConfigStore

class UserAccountFactory(private val validatorProvider: FieldValidators, private val marketConfigManager: MarketConfigStore) : UserAccountMapper {

    override fun toUserAccount(
        userName: String?,
        userInfo: UserInfo?,
        network: SocialNetwork?,
        isNewUser: Boolean?,
    ): UserAccount? {
        // Gives up at once when the name is null or blank and there is also no user info.
        if (userName.isNullOrBlank() && userInfo == null) return null
        return when {
            validatorProvider.emailField(userName.emptyIfNull()).isValid -> {
                val email = userName.emptyIfNull()
                UserAccount.Email(email, isNewUser)
            }
            validatorProvider.userNamePhoneField(userName.emptyIfNull()).isValid -> {
                // Splits the entered number into "+<country code>" and the national number
                val phone = userName?.let {
                    // A number without a leading plus is read with the market's country as its
                    // region.
                    val number = PhoneNumberUtil.getInstance().parse(it, marketConfigManager.countryCode)
                    // For example, "+1 650 555 0100" gives prefix "+1" and national number
                    // "6505550100". The national number is a Long, so its toString drops any
                    // leading zero.
                    Phone(String.format("+%d", number.countryCode), number.nationalNumber.toString())
                } ?: return null
                UserAccount.PhoneNumber(phone.prefix, phone.phoneNumber, isNewUser)
            }
            // Reached only when the name is neither a valid email nor a valid phone. Any missing
            // email, first name or last name in userInfo becomes an empty string.
            userInfo?.email.isNotNullOrBlank() && network != null -> {
                val email = userInfo?.email.emptyIfNull()
                val firstName = userInfo?.firstName.emptyIfNull()
                val lastName = userInfo?.lastName.emptyIfNull()
                UserAccount.SocialAccount(email, firstName, lastName, network, isNewUser)
            }
            else -> null
        }
    }
}
