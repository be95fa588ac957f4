/*
 * A cart action whose type defaults to SET_PAYMENT_TYPE, wrapping the chosen payment.
 */
package com.talnenor.universal.data.reactor.cart.request

data class PaymentMethodAction(
    val type: String = "SET_PAYMENT_TYPE",
    val payment: PaymentRequest
) : CartAction
