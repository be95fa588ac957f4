/*
 * Wraps a list of promotions under a non-null data field.
 */
package com.talnenor.universal.data.reactor.dto

data class PromotionResponse(
    val data: List<PromotionDto>
)
