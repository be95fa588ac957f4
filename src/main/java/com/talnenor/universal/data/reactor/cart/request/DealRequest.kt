/*
 * Deal line payload with an id, a price and a total. Each list of pizzas, sides, dips, drinks and
 * desserts may be null.
 */
package com.talnenor.universal.data.reactor.cart.request

import java.math.BigDecimal

data class DealRequest(
    val id: String,
    val price: BigDecimal,
    val total: BigDecimal,
    val pizzas: List<PizzaRequest>?,
    val sides: List<OptionAdditionalRequest>?,
    val dips: List<OptionAdditionalRequest>?,
    val drinks: List<OptionAdditionalRequest>?,
    val desserts: List<OptionAdditionalRequest>?
)
