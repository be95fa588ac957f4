/*
 * Declares a Boolean-yielding use case whose Params carry the account fields to update; only
 * birthday may be null.
 */
package account.usecase

import app.usecase.UseCase
import com.talnenor.universal.domain.model.AccountName
import com.talnenor.universal.domain.model.Birthday
import com.talnenor.universal.domain.model.Gender
import com.talnenor.universal.domain.model.Phone

interface UpdateAccountUseCase : UseCase<Boolean, UpdateAccountUseCase.Params> {
    /**
     * Params is a plain class, not a data class, so instances compare by identity and have no
     * copy().
     */
    class Params(
        val email: String,
        val phone: Phone,
        val gender: Gender,
        val birthday: Birthday?,
        val accountName: AccountName,
        val isReceiveMarketingEmail: Boolean,
    )
}
