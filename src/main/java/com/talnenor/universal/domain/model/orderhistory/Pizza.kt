/*
 * Records a pizza from order history with its toppings, sauce and cheese as Options, plus price
 * and optionIndex; id, name, type, size and crust go to HistoryContentItem.
 */
package com.talnenor.universal.domain.model.orderhistory

import java.math.BigDecimal

data class Pizza(
    val toppings: List<Options>?,
    val sauce: Options?,
    val cheese: Options?,
    val price: BigDecimal?,
    override val id: String?,
    override val type: String?,
    override val name: String?,
    override val size: String?,
    override val crust: String?,
    val optionIndex: BigDecimal?
    ) : HistoryContentItem(id, name, type, size, crust)
