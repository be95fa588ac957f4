/*
 * Immutable record of one payment method, with optional payment and description URL.
 */
package com.talnenor.universal.abtesting.models

data class PaymentMethodData(
    val id: String,
    val method: String,
    val icon_url: String,
    val name: String,
    val payment: String?,
    val desc_url: String?
)
