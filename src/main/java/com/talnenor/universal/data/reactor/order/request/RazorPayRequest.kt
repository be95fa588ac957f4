/*
 * Carries the Razorpay payment id, signature and order id for authorisation.
 */
package com.talnenor.universal.data.reactor.order.request

data class RazorPayRequest(
    val paymentId: String,
    val signature: String,
    val orderId: String
) : PaymentAuthorisationRequest()
