/*
 * Every property defaults to null, so a UserDto can be built from any subset of fields, with
 * birthday, names, preferences and customData held as nested DTOs.
 */
package com.talnenor.universal.data.reactor.dto

data class UserDto(
    val email: String? = null,
    val phone: String? = null,
    val gender: String? = null,
    val birthday: BirthdayDto? = null,
    val names: List<AccountNameDto>? = null,
    val preferences: PreferencesDto? = null,
    val customData: CustomDataDto? = null,
    val id: String? = null,
    val tenant: String? = null,
    val createdAt: String? = null,
    val lastUpdatedAt: String? = null
)
