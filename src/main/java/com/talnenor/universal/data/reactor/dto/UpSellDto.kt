/*
 * Holds optional basket and modal lists; only basket can be reassigned after construction.
 */
package com.talnenor.universal.data.reactor.dto

data class UpSellDto(
    var basket: List<Basket>? = null,
    val modal: List<Modal>? = null
)
