/*
 * Collects sign-up fields. Birthday is the only optional value, and two flags record marketing by
 * SMS and by email.
 */
package com.talnenor.universal.domain.model

data class SignUpData(
        val email: String,
        val phone: com.talnenor.universal.domain.model.Phone,
        val gender: Gender,
        val birthday: Birthday?,
        val name: AccountName,
        val marketingSMS: Boolean,
        val marketingEmail: Boolean,
)
