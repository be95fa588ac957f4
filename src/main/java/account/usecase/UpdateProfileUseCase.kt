/*
 * Declares a use case that takes profile fields, including separate email and SMS marketing
 * opt-ins, and yields a User rather than a Boolean; birthday is the only field that may be null.
 */
package account.usecase

import app.usecase.UseCase
import com.talnenor.universal.domain.model.Birthday
import com.talnenor.universal.domain.model.Gender
import com.talnenor.universal.domain.model.Phone
import com.talnenor.universal.domain.model.User

interface UpdateProfileUseCase: UseCase<User, UpdateProfileUseCase.Param> {
    data class Param(
        val email: String,
        val phone: Phone,
        val gender: Gender,
        val birthday: Birthday?,
        val firstName: String,
        val lastName: String,
        val isReceiveMarketingEmail: Boolean,
        val isReceiveMarketingSms: Boolean,
    )
}
