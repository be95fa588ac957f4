/*
 * Describes a tenant's user; only birthday may be null, and SMS and email marketing consent are
 * separate flags.
 */
package com.talnenor.universal.domain.model

data class User(
    val id: String,
    val tenant: String,
    val email: String,
    val phone: Phone,
    val gender: Gender,
    val birthday: Birthday?,
    val name: AccountName,
    val isReceiveMarketingSms: Boolean,
    val isReceiveMarketingEmail: Boolean,
    val paymentId: String,
    val paymentMethod: String
)
