/*
 * Declares how account details become an AccountRequest. Both opt-ins default to false and
 * preferences default to null, so callers may pass only contact, name, gender and birthday.
 */
package com.talnenor.universal.data.reactor.user

import com.talnenor.universal.domain.model.AccountName
import com.talnenor.universal.domain.model.Birthday
import com.talnenor.universal.domain.model.Gender
import com.talnenor.universal.domain.model.Phone

interface AccountRequestMapper {
    fun toAccountRequest(
        email: String,
        phone: Phone,
        accountName: AccountName,
        gender: Gender?,
        birthday: Birthday?,
        emailOptIn: Boolean = false,
        smsOptIn: Boolean = false,
        preferences: PreferencesRequest? = null,
    ): AccountRequest
}
