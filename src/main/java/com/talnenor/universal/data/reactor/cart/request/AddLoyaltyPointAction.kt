/*
 * Cart action wrapping a loyalty point request, typed ADD_LOYALTY by default.
 */
package com.talnenor.universal.data.reactor.cart.request

data class AddLoyaltyPointAction(
    val type: String = CartActionConst.ADD_LOYALTY,
    val loyalty: AddLoyaltyPointRequest
) : CartAction
