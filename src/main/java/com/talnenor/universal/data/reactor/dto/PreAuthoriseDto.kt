/*
 * Holds one request as a tree of data classes. The top level carries identifiers and state,
 * `input` wraps an order with nested customer, hut (with its pos) and payment, and
 * `providerResponse` keeps the provider's reply alongside. Equality and hashing compare the whole
 * tree field by field.
 */
package com.talnenor.universal.data.reactor.dto

data class PreAuthoriseDto(
    val command: String,
    val orderId: String,
    val transactionId: String,
    val apikey: String?,
    val state: String,
    val customerOrderReference: String?,
    val input: InputDto?,
    val providerResponse: PaytmResponse?,
    val cardDetailsUrl: String? = "",
) {

    data class InputDto(
        val state: String,
        val order: OrderDto
    )

    data class OrderDto(
        val customer: CustomerDto,
        val hut: HutDto,
        val isMobileApp: Boolean,
        val payment: PaymentDto,
        val transactionId: String
    )

    data class CustomerDto(
        val email: String?,
        val phone: String?,
        val selectedLanguage: String?
    )

    data class HutDto(
        val id: String,
        val sector: String,
        val pos: PosDto,
        val isTest: Boolean
    )

    data class PosDto(
        val type: String,
        val uri: String
    )

    /**
     * `amount` is a Double, while `PaytmResponse.txnAmount` is a String, so moving a value between
     * them needs explicit parsing or formatting. `microform` is the only var here and can be set
     * after construction, which changes this object's equals and hashCode.
     */
    data class PaymentDto(
        val amount: Double,
        val type: String,
        var microform: Microform? = null
    )

    data class Microform(
        val origin: String
    )

    /**
     * Every field is nullable, so readers must handle a reply that lacks any of them.
     */
    data class PaytmResponse(
        val txnToken: String?,
        val orderId: String?,
        val mid: String?,
        val txnAmount: String?
    )
}
