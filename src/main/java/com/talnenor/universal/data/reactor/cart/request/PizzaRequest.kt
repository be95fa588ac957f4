/*
 * A priced pizza with an index; sauce and cheese are single nullable options, toppings a nullable
 * list.
 */
package com.talnenor.universal.data.reactor.cart.request

import java.math.BigDecimal

data class PizzaRequest(
    val id: String,
    val price: BigDecimal,
    val type: String,
    val sauce: OptionRequest?,
    val cheese: OptionRequest?,
    val toppings: List<OptionRequest>?,
    val optionIndex: BigDecimal
)
