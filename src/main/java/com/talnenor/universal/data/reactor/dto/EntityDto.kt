/*
 * Entity fields, all optional, with the price held as BigDecimal rather than the Double used in
 * Entity.
 */
package com.talnenor.universal.data.reactor.dto

import java.math.BigDecimal

data class EntityDto(
    val id: String? = null,
    val price: BigDecimal? = null,
    val type: String? = null,
    val servingCalories: String? = null
)
