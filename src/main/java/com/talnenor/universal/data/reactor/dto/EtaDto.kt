/*
 * Holds an estimate as one exact number or a from-to range, all nullable.
 */
package com.talnenor.universal.data.reactor.dto

data class EtaDto(
    val exact: Int?, val range: Range?
) {
    data class Range(
        val from: Int?,
        val to: Int?
    )
}
