/*
 * Carries two optional integer counts, each null when left out.
 */
package com.talnenor.universal.data.reactor.dto

data class FreeDto(
    val additions: Int? = null,
    val swaps: Int? = null
)
