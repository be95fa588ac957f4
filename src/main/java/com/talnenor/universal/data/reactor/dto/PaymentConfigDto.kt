/*
 * Models a payment configuration as a list of payment method entries whose fields are all
 * nullable.
 */
package com.talnenor.universal.data.reactor.dto

data class PaymentConfigDto(
    val data: List<PaymentMethodDto>
) {
    data class PaymentMethodDto(
        val id: String?,
        val name: String?,
        val method: String?,
        val icon_url: String? = null,
        val desc_url: String? = null,
        val payment: String?
    )
}
