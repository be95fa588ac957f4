/*
 * Holds one voucher code, which is required and non-null.
 */
package com.talnenor.universal.data.reactor.cart.request

data class VoucherRequest(
    val code: String
)
