/*
 * Order record tying a reference, transaction id and time to its hut, customer and payment.
 */
package com.talnenor.universal.domain.model.order

data class Order(
    val customerOrderReference: String,
    val transactionId: String,
    val time: Long,
    val hut: Hut,
    val customer: Customer,
    val payment: Payment
) {
}
