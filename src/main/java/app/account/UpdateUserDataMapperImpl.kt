/*
 * Builds an UpdateUserData by laying the given values over the stored user, so a null argument
 * keeps the user's current value and can't clear it.
 */
package app.account

import com.talnenor.universal.domain.model.AccountName
import com.talnenor.universal.domain.model.Birthday
import com.talnenor.universal.domain.model.Gender
import com.talnenor.universal.domain.model.Phone
import com.talnenor.universal.domain.model.UpdateUserData
import com.talnenor.universal.domain.reactor.user.UserNotFoundException
import app.store.UserStore

internal class UpdateUserDataMapperImpl(
    private val userManager: UserStore
) : UpdateUserDataMapper {
    override fun map(
        email: String?,
        phone: Phone?,
        gender: Gender?,
        birthday: Birthday?,
        name: AccountName?,
        isReceiveMarketing: Boolean?,
        paymentType: String?,
        additionalPaymentData: String?,
    ): UpdateUserData {
        // If there is no stored user, this throws UserNotFoundException; inside run, bare names
        // refer to the parameters, and this. is needed to reach the user's fields.
        return (userManager.getUser() ?: throw UserNotFoundException()).run {
            // isReceiveMarketing falls back to isReceiveMarketingEmail and paymentType falls back
            // to paymentId, but additionalPaymentData has no fallback. So map(gender = g) keeps
            // every other stored field and leaves additionalPaymentData null.
            UpdateUserData(
                email = email ?: this.email,
                phone = phone ?: this.phone,
                gender = gender ?: this.gender,
                birthday = birthday ?: this.birthday,
                name = name ?: this.name,
                isReceiveMarketing = isReceiveMarketing ?: this.isReceiveMarketingEmail,
                paymentType = paymentType ?: this.paymentId,
                additionalPaymentData = additionalPaymentData
            )
        }
    }
}
