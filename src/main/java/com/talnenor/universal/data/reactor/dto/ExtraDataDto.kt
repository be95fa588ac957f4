/*
 * Carries two optional text fields, each null when left out.
 */
package com.talnenor.universal.data.reactor.dto

data class ExtraDataDto(
    val blockNo: String? = null,
    val unitNo: String? = null
)
