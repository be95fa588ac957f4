/*
 * Payload for placing an order; only state and transactionId are required, and the other four
 * fields default to null.
 */
package com.talnenor.universal.data.reactor.order.request

data class PlaceOrderRequest(
    val state: String,
    val transactionId: String,
    val paymentAuthorisationResponse: PaymentAuthorisationRequest? = null,
    val signature: String? = null,
    val cardType: String? = null,
    val mac2: String? = null
)
