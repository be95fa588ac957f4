/*
 * Names a payment method by one type string, wrapped by PaymentMethodAction.
 */
package com.talnenor.universal.data.reactor.cart.request

data class PaymentRequest(
    val type: String
)
