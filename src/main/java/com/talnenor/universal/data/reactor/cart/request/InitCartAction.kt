/*
 * Cart-start action holding a type string, a hut DTO and a disposition DTO, typed as CartAction.
 */
package com.talnenor.universal.data.reactor.cart.request

import com.talnenor.universal.data.reactor.dto.CartSummaryDto

data class InitCartAction(
    val type: String,
    val hut: CartSummaryDto.HutDto,
    val disposition: CartSummaryDto.DispositionDto
) : CartAction
