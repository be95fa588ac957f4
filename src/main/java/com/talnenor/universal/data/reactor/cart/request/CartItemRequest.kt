/*
 * Envelope pairing one cart action with an optional legacy order state.
 */
package com.talnenor.universal.data.reactor.cart.request

import com.talnenor.universal.data.reactor.dto.CartSummaryDto

data class CartItemRequest(
    val action: CartAction,
    val legacyOrderState: CartSummaryDto.LegacyOrderStateDto?
)
