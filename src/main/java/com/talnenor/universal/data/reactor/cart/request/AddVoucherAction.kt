/*
 * Cart action sending a voucher together with item requests, typed ADD_VOUCHER.
 */
package com.talnenor.universal.data.reactor.cart.request

data class AddVoucherAction(
    val type: String = CartActionConst.ADD_VOUCHER,
    val voucher: VoucherRequest,
    val items: List<ItemRequest>
) : CartAction
