/*
 * Holds one menu entry as flat optional fields plus nested defaults and options, with no logic of
 * its own.
 */
package com.talnenor.universal.data.reactor.dto

import java.math.BigDecimal

/**
 * Each property defaults to null, so fields absent from the input stay null rather than becoming
 * zero, false or an empty list.
 */
data class MenuDto(
    val category: String? = null,
    val collection: Boolean? = null,
    val crust: String? = null,
    val crustPopularity: Int? = null,
    val customisable: Boolean? = null,
    val dealOnly: Boolean? = null,
    val defaults: DefaultsDto? = null,
    val delivery: Boolean? = null,
    val discountableInDeal: Boolean? = null,
    val glutenFree: Boolean? = null,
    val halvable: Boolean? = null,
    val id: String? = null,
    val kind: String? = null,
    val new: Boolean? = null,
    val hidden: Boolean? = null,
    val options: List<OptionDto>? = null,
    val popular: Boolean? = null,
    val popularity: Int? = null,
    val price: BigDecimal? = null,
    val size: String? = null,
    val sizePopularity: Int? = null,
    val spice: Int? = null,
    val type: String? = null,
    val veg: Boolean? = null,
    val servingCalories: String? = null
)
