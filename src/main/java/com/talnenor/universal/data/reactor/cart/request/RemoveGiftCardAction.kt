/*
 * Cart action holding only a private, defaulted type string for gift card removal.
 */
package com.talnenor.universal.data.reactor.cart.request

data class RemoveGiftCardAction(private val type: String = "REMOVE_GIFTCARD") : CartAction
