/*
 * Holds the single optional string that ModalMatch.matchId reads as its eq value.
 */
package com.talnenor.universal.data.reactor.dto

data class ModalMatchId(
    val eq: String? = null
)
