/*
 * Assembles an AccountRequest from domain account values. Private helpers convert the name,
 * birthday and gender, and the phone prefix and number are joined into one string. Given
 * preferences are used as they are, and otherwise preferences are built from the SMS and email
 * opt-ins.
 */
package com.talnenor.universal.data.reactor.user

import com.talnenor.universal.domain.model.AccountName
import com.talnenor.universal.domain.model.Birthday
import com.talnenor.universal.domain.model.Gender
import com.talnenor.universal.domain.model.Phone

class AccountRequestMapperImpl : AccountRequestMapper {

    private fun toAccountNameRequest(name: AccountName): AccountNameRequest =
        AccountNameRequest(
            givenName = name.firstName,
            familyName = name.lastName
        )

    private fun toBirthdayRequest(birthday: Birthday?): BirthDayRequest? {
        return birthday?.let {
            BirthDayRequest(
                year = it.year,
                month = it.month,
                day = it.day
            )
        }
    }

    override fun toAccountRequest(
        email: String,
        phone: Phone,
        accountName: AccountName,
        gender: Gender?,
        birthday: Birthday?,
        emailOptIn: Boolean,
        smsOptIn: Boolean,
        preferences: PreferencesRequest?
    ): AccountRequest {

        return AccountRequest(
            email = email,
            phone = phone.prefix + phone.phoneNumber,
            gender = toGenderName(gender),
            birthday = toBirthdayRequest(birthday),
            names = listOf(toAccountNameRequest(accountName)),
            preferences = preferences ?: PreferencesRequest(
                elections = ElectionsRequest(
                    marketingSMS = smsOptIn,
                    marketingEmail = emailOptIn
                )
            ),
            customData = CustomDataRequest()
        )
    }

    private fun toGenderName(gender: Gender?): String {
        return when (gender) {
            Gender.MALE -> "male"
            Gender.FEMALE -> "female"
            else -> ""
        }
    }
}
