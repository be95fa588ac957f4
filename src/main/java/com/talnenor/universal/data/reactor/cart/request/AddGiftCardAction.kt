/*
 * Cart action applying gift card credit, typed ADD_GIFTCARD by default.
 */
package com.talnenor.universal.data.reactor.cart.request

data class AddGiftCardAction(
    val type: String = CartActionConst.ADD_GIFT_CARD,
    val credit: CreditRequest
): CartAction
