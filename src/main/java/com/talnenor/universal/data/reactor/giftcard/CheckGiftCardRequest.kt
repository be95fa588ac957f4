/*
 * Pairs request metadata with the card number, PIN and an amount that defaults to 100.0.
 */
package com.talnenor.universal.data.reactor.giftcard

data class CheckGiftCardRequest(
    val meta: GiftCardMetaRequest,
    val data: GiftCardRequest
) {
    data class GiftCardRequest(
        val cardNumber: String,
        val cardPin: String,
        val amount: Double = 100.0
    )
}
