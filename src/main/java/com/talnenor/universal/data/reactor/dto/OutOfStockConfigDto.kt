/*
 * Nests out-of-stock entries under data, each tying a hut_id and sector to excluded category ids.
 * Every field at each level is nullable.
 */
package com.talnenor.universal.data.reactor.dto

data class OutOfStockConfigDto(
    val data: Data?
) {
    data class Data(
        val out_of_stock: List<OutOfStockDto>?
    )

    data class OutOfStockDto(
        val hut_id: String?,
        val sector: String?,
        val excluded_categories: List<ExcludedCategory>?
    )

    data class ExcludedCategory(
        val id: String?
    )
}
