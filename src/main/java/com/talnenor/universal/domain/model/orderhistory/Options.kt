/*
 * Describes one option, as used for a pizza's toppings, sauce and cheese and an item's dips,
 * passing id, name, type, size and crust to HistoryContentItem.
 */
package com.talnenor.universal.domain.model.orderhistory

import java.math.BigDecimal

data class Options(
    override val name: String?,
    override val type: String?,
    override val size: String?,
    override val crust: String?,
    override val id: String?,
    val price: BigDecimal?
) : HistoryContentItem(id, name, type, size, crust)
