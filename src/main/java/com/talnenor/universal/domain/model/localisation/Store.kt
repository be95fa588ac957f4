package com.talnenor.universal.domain.model.localisation

import com.talnenor.universal.domain.model.payment.PaymentMethod
import java.math.BigDecimal

/**
 * The store
 *
 * @param storeId the store id
 * @param address the store address
 * @param name the store name
 * @param sector the sector name
 * @param distanceMetres the distance between the address and the store
 * @param minDeliveryOrder the minimum order for delivery to store to that address
 * @param minCollectionOrder the minimum order for a collection from the store
 * @param supportedPayment methods the payment options
 * @param tradeZoneId trade zone ID
 * @param surcharges the surcharges for the store
 */
data class Store(
    var storeId: String,
    val address: Address,
    val name: String,
    val sector: String,
    val distanceMetres: Float?,
    val minDeliveryOrder: BigDecimal,
    val minCollectionOrder: BigDecimal,
    val supportedPayment: List<PaymentMethod>?,
    val tradeZoneId: String?,
    val surcharges: List<Surcharges>?,
    val test: Boolean,
    val openTime: List<OpenTime>,
    val maxCashOrder: BigDecimal,
) {
    /**
     * All fields are mutable and part of equals and hashCode, so changing one breaks lookups of an
     * instance already held in a hashed collection.
     */
    data class Surcharges(
        var type: String?,
        var price: BigDecimal?,
        var excludedChannels: List<String>?
    )

    /**
     * Disposition is plain text rather than DispositionType; either time may be null on its own.
     * The times read in the store's zone (timeZoneId).
     */
    data class OpenTime(
        val disposition: String,
        val openTime: Long?,
        val closeTime: Long?,
        val timeZoneId: String? = null,
    )
}
