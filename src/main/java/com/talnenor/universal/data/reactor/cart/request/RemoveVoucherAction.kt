/*
 * Cart action whose only content is a private, defaulted voucher-removal type string.
 */
package com.talnenor.universal.data.reactor.cart.request

data class RemoveVoucherAction(private val type: String = "REMOVE_VOUCHER") : CartAction
