/*
 * Holds an order state with optional meta: an ETA window, promised delivery time and update time,
 * all nullable.
 */
package com.talnenor.universal.data.reactor.dto

data class OrderStateDto(
    val state: String?,
    val meta: Meta?
) {
    data class Eta(val from: String?, val to: String?, val promisedDeliveryTime: String?)
    data class Meta(val eta: Eta?, val updatedAt: String?)
}
