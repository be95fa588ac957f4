/*
 * Cart action carrying a disposition DTO under a default type string.
 */
package com.talnenor.universal.data.reactor.cart.request

import com.talnenor.universal.data.reactor.dto.CartSummaryDto

data class UpdateDispositionAction(
    val type: String = "UPDATE_DISPOSITION_TIME",
    val disposition: CartSummaryDto.DispositionDto
) : CartAction {

    /**
     * Backticks let the keyword when serve as a property name.
     */
    data class DispositionRequest(
        val type: String,
        val `when`: String,
        val time: Long? = null
    )

}
