/*
 * Describes a modal value by id and type; maxCount defaults to 0, not null.
 */
package com.talnenor.universal.data.reactor.dto

data class ModalValue(
    val id: String? = null,
    val type: String? = null,
    val maxCount: Int = 0
)
