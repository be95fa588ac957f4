/*
 * Declares how an UpdateUserData is built from optional field values. Every argument defaults to
 * null, so callers name only the fields they change and leave the rest to the implementation.
 */
package app.account

import com.talnenor.universal.domain.model.AccountName
import com.talnenor.universal.domain.model.Birthday
import com.talnenor.universal.domain.model.Gender
import com.talnenor.universal.domain.model.Phone
import com.talnenor.universal.domain.model.UpdateUserData

internal interface UpdateUserDataMapper {
    fun map(
        email: String? = null,
        phone: Phone? = null,
        gender: Gender? = null,
        birthday: Birthday? = null,
        name: AccountName? = null,
        isReceiveMarketing: Boolean? = null,
        paymentType: String? = null,
        additionalPaymentData: String? = null
    ): UpdateUserData
}
