/*
 * Groups the account fields for one request, and birthday is the only nullable field.
 */
package com.talnenor.universal.data.reactor.user

data class AccountRequest(
    val email: String,
    val phone: String,
    val gender: String,
    val birthday: BirthDayRequest?,
    val names: List<AccountNameRequest>,
    val preferences: PreferencesRequest,
    val customData: CustomDataRequest
)
