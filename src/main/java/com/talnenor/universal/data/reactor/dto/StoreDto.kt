/*
 * Models a store as a tree of data classes nested inside StoreDto: address, opening hours,
 * payments and surcharges. Almost every property is nullable, so a missing value arrives as null
 * rather than failing construction.
 */
package com.talnenor.universal.data.reactor.dto

import java.math.BigDecimal

/**
 * Money amounts use BigDecimal to keep exact decimals, while coordinates and distance use floating
 * point; tags may hold elements of any type.
 */
data class StoreDto(
    val sEOMetadata: SEOMetadata?,
    val address: Address?,
    val allowedDisposition: AllowedDisposition?,
    val beta: Boolean?,
    val closed: Boolean?,
    val deliverySurcharge: BigDecimal?,
    val franchisee: Franchisee?,
    val hours: Hours?,
    val id: String?,
    val latitude: Double?,
    val longitude: Double?,
    val maxCashOrder: BigDecimal?,
    val minDeliveryOrder: BigDecimal?,
    val minCollectionOrder: BigDecimal?,
    val name: String?,
    val ownership: String?,
    val phone: String?,
    val promise: BigDecimal?,
    val sector: String?,
    val showNutrition: Boolean?,
    val supportedPayment: List<SupportedPayment>?,
    val surcharges: List<Surcharges>?,
    val tags: List<Any>?,
    val test: Boolean?,
    val timezone: String?,
    val type: String?,
    val urn: String?,
    val utcOffset: Int?,
    val distanceMetres: Float?,
    val tradezoneId: String?
) {
    /**
     * As a plain class with no fields, it holds no data and compares by identity, so two otherwise
     * equal stores with separate instances are not equal.
     */
    class SEOMetadata

    data class Address(
        val lines: List<String>?,
        val postcode: String?,
        val region: String?
    )

    data class AllowedDisposition(
        val collection: Boolean?,
        val delivery: Boolean?
    )

    data class Franchisee(
        val id: String?
    )

    data class Hours(
        val physical: List<Physical>?,
        val web: Web?
    )

    data class Physical(
        val close: String?,
        val disposition: String?,
        val open: String?
    )

    /**
     * Unlike every other property here, scheduled cannot be null; an empty list means there are
     * none.
     */
    data class Web(
        val asap: List<Asap>?,
        val scheduled: List<Scheduled>
    )

    data class Asap(
        val close: String?,
        val disposition: String?,
        val open: String?
    )

    data class Scheduled(
        val close: String?,
        val disposition: String?,
        val open: String?,
        val periods: List<Period>?
    )

    /**
     * Because from and to are var, reassigning them changes this period's equality and hash code,
     * and those of any Scheduled or store holding it.
     */
    data class Period(
        var from: String?,
        val interval: Long?,
        val prep: Long?,
        var to: String?
    )

    data class SupportedPayment(
        val max: BigDecimal?,
        val method: String?,
        val type: String?
    )

    data class Surcharges(
        var type: String?,
        var price: BigDecimal?,
        var excludedChannels: List<String>?
    )

}
