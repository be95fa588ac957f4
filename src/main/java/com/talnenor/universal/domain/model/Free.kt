/*
 * Holds two required counts, additions and swaps, with no defaults.
 */
package com.talnenor.universal.domain.model

data class Free constructor(
    val additions: Int,
    val swaps: Int
)
