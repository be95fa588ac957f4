/*
 * Describes a placed order as a tree of immutable value classes: PlaceOrderDto wraps one OrderDto,
 * which nests hut, customer, payment, disposition, deals, surcharges and ETA details, down to
 * toppings and taxes. Every property is nullable, so any level may be absent and readers must
 * null-check along each path, as in order?.customer?.deliveryAddress?.geoCoordinates?.lat. Each
 * nested type is a data class with value equality and copy, while the outer wrapper is a plain
 * class.
 */
package com.talnenor.universal.data.reactor.dto

import java.math.BigDecimal

/**
 * As a plain class, two wrappers holding equal orders are not equal under ==, so compare their
 * order fields instead.
 */
class PlaceOrderDto(
    val order: OrderDto?
) {

    data class OrderDto(
        val version: String?,
        val customerOrderReference: String?,
        val transactionId: String?,
        val time: Long?,
        val hut: Hut?,
        val customer: Customer?,
        val payment: Payment?,
        val disposition: Disposition?,
        val deals: List<Deals>?,
        val eta: Int?,
        val isDealbotEnabled: Boolean?,
        val isMobileApp: Boolean?,
        val surcharges: List<Surcharges>?,
        val expiry: Long?,
        val expired: Boolean?,
        val dispatched: Boolean?,
        val promisedDeliveryTime: String?,
        val etaRange: EtaRange?
    )

    data class Hut(
        val id: String?,
        val sector: String?,
        val timezone: String?,
        val isTest: Boolean?
    )

    data class Customer(
        val contactFree: Boolean?,
        val deliveryAddress: DeliveryAddress?,
        val email: String?,
        val marketing: Marketing?,
        val name: String?,
        val phone: String?,
        val selectedLanguage: String?,
        val deliveryLocation: DeliveryLocation?
    )

    data class DeliveryAddress(
        val address: String?,
        val country: String?,
        val geoCoordinates: GeoCoordinates?,
        val interior: String?,
        val notes: String?,
        val postcode: String?,
        val state: String?
    )

    data class GeoCoordinates(
        val lat: BigDecimal?,
        val lng: BigDecimal?
    )

    data class Marketing(
        val all: Boolean?
    )

    data class Payment(
        val type: String?,
        val amount: BigDecimal?,
        val breakdown: Breakdown?
    )

    data class Breakdown(
        val grossTotal: BigDecimal?,
        val netTotal: BigDecimal?,
        val rounding: BigDecimal?,
        val taxTotal: BigDecimal?,
        val taxes: List<Taxes>?
    )

    /**
     * Only id and type default to null; price has no default, so every constructor call must pass
     * it, even when it is null.
     */
    data class OrderTimeDto(
        val id: String? = null,
        val type: String? = null,
        val price: BigDecimal?
    )

    /**
     * The property `when` is backquoted because when is a Kotlin keyword, so Kotlin code must read
     * it as disposition.`when`.
     */
    data class Disposition(
        val type: String?,
        val `when`: String?
    )

    data class Deals(
        val desserts: List<OrderTimeDto>?,
        val dips: List<OrderTimeDto>?,
        val drinks: List<OrderTimeDto>?,
        val id: String?,
        val pizzas: List<Pizzas>?,
        val sides: List<OrderTimeDto>?,
        val price: BigDecimal?,
        val total: BigDecimal?
    )

    data class Pizzas(
        val id: String?,
        val toppings: List<Toppings>?,
        val type: String?,
        val price: BigDecimal?
    )

    data class Toppings(
        val id: String?,
        val price: BigDecimal?
    )

    data class Surcharges(
        val amount: BigDecimal?,
        val type: String?
    )

    /**
     * from and to are plain Ints, and nothing here keeps from at or below to.
     */
    data class EtaRange(
        val from: Int?,
        val to: Int?
    )

    data class Taxes(
        val amount: BigDecimal?,
        val description: String?
    )

    /**
     * Two location shapes coexist: DeliveryAddress with GeoCoordinates lat/lng, and this one with
     * Address and Geo latitude/longitude, and nothing here keeps them in step.
     */
    data class DeliveryLocation(
        val address: Address?,
        val geo: Geo?
    )

    data class Address(
        val addressCountry: String?,
        val addressRegion: String?,
        val postalCode: String?,
        val streetAddress: String?,
        val description: String?
    )

    data class Geo(
        val latitude: BigDecimal?,
        val longitude: BigDecimal?
    )
}
