/*
 * Holds one deal from an order history: its desserts, dips, drinks, pizzas and sides, with price
 * and total, all nullable. Only id and name are passed up to HistoryContentItem.
 */
package com.talnenor.universal.domain.model.orderhistory

import java.math.BigDecimal

data class Deal(
    val desserts: List<OrderItem>?,
    val dips: List<OrderItem>?,
    val drinks: List<OrderItem>?,
    val pizzas: List<Pizza>?,
    val sides: List<OrderItem>?,
    val price: BigDecimal?,
    val total: BigDecimal?,
    override val id: String?,
    override val name: String?
) : HistoryContentItem(id, name) {

    /**
     * An empty companion object lets extension functions be declared on Deal itself.
     */
    companion object {}

    /**
     * A single line item inside a deal; name is a var, so it can be changed after creation.
     */
    data class OrderItem(
        override var name: String?,
        override val type: String?,
        override val size: String?,
        override val crust: String?,
        override val id: String?,
        val price: BigDecimal?,
        val dips: List<Options>?,
        val optionIndex: BigDecimal?,
    ) : HistoryContentItem(id, name, type, size, crust)
}
