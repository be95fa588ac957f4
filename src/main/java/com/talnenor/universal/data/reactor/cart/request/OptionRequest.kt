/*
 * An id with an exact BigDecimal price, used for sauces, cheeses, toppings and dips.
 */
package com.talnenor.universal.data.reactor.cart.request

import java.math.BigDecimal

data class OptionRequest(
    val id: String,
    val price: BigDecimal
)
