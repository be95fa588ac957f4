/*
 * A displayable promotion; only categoryId is nullable and can be reassigned.
 */
package com.talnenor.universal.domain.model

data class Promotion(
        val desc: String,
        val id: String,
        val img: String,
        val title: String,
        val type: String,
        var categoryId: String?,
)
