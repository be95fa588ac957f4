/*
 * Carries the user fields for an update; unlike User it has one marketing flag and nullable
 * payment fields.
 */
package com.talnenor.universal.domain.model

data class UpdateUserData(
    val email: String,
    val phone: Phone,
    val gender: Gender,
    val birthday: Birthday?,
    val name: AccountName,
    val isReceiveMarketing: Boolean,
    val paymentType: String?,
    val additionalPaymentData: String?
)
