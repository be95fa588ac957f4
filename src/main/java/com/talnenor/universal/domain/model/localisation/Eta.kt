package com.talnenor.universal.domain.model.localisation

/**
 * Eta corresponds to the estimated time of arrival/delivery
 *
 * @param exact exact time
 * @param range min max range of associate
 */
data class Eta(
    val exact: Int?,
    val range: Range?,
) {
    /**
     * Either bound may be null independently of the other.
     */
    data class Range(
        val from: Int?,
        val to: Int?,
    )
}
