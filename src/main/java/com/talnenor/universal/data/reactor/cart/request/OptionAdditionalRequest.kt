/*
 * A priced option with an index and a nullable list of dip options.
 */
package com.talnenor.universal.data.reactor.cart.request

import java.math.BigDecimal

data class OptionAdditionalRequest(
    val id: String,
    val price: BigDecimal,
    val type: String,
    val dips: List<OptionRequest>?,
    val optionIndex: BigDecimal
)
