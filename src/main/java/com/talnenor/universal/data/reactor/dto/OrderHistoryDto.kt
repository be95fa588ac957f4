/*
 * Holds one order-history record as a tree of nested data classes: the top-level order points to
 * hut, customer, deals, discount, loyalty and payment, and each of those to smaller parts. Gson
 * maps JSON keys to properties by name, and @SerializedName overrides the key where the name
 * differs. Almost every property is nullable, so any part can be missing and readers must
 * null-check each step down the tree. The classes hold values only and contain no logic.
 */
package com.talnenor.universal.data.reactor.dto

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Every top-level property has a null default except deals, so Kotlin code that builds this class
 * must always pass deals. Amounts, times and the ETA are BigDecimal, which keeps decimal values
 * exactly as parsed.
 */
data class OrderHistoryDto(

    val version: String? = null,
    val origin: Origin? = null,
    val channel: Channel? = null,
    val customerOrderReference: String? = null,
    val transactionId: String? = null,
    val traceId: String? = null,
    val time: BigDecimal? = null,
    val hut: Hut? = null,
    val customer: Customer? = null,
    val disposition: Disposition? = null,
    val deals: List<Deal?>?,
    val discount: Discount? = null,
    val eta: BigDecimal? = null,
    val devicePlatform: String? = null,
    val isDealbotEnabled: Boolean? = null,
    val isMobileApp: Boolean? = null,
    val expiry: Long? = null,
    val expired: Boolean? = null,
    val ipaddress: String? = null,
    val dispatched: Boolean? = null,
    val envFlag: String? = null,
    val promisedDeliveryTime: String? = null,
    val etaRange: EtaRange? = null,
    val loyalty: Loyalty? = null,
    val payment: Payment? = null,
) {
    data class Origin(
        val id: String?,
    )

    data class Channel(
        val id: String?,
    )

    data class Hut(
        val id: String?,
        val sector: String?,
        val pos: Pos?,
        val isTest: Boolean?
    )

    data class Pos(
        val type: String?,
        val uri: String?
    )

    data class Customer(
        val name: String?,
        val phone: String?,
        val email: String?,
        val instructions: String?,
        val marketing: Marketing?,
        val accountId: String?,
        val contactFree: Boolean?,
        val deliveryAddress: DeliveryAddress?,
        val deliveryLocation: DeliveryLocation?,
        val selectedLanguage: String?
    )

    data class Marketing(
        val all: Boolean?
    )

    data class DeliveryAddress(
        val lines: List<String>?,
        val postcode: String?
    )

    data class DeliveryLocation(
        @SerializedName("@context") val context: String?,
        @SerializedName("@type") val type: String?,
        val address: Address?
    )

    data class Address(
        @SerializedName("@type") val type: String?,
        val addressCountry: String?,
        val streetAddress: String?,
        val postalCode: String?
    )

    data class Disposition(
        val type: String?,
        val `when`: String?
    )

    /**
     * A deal keeps items in separate lists by category, with only pizzas using the richer Pizza
     * shape. Neither price nor total is computed from the items here.
     */
    data class Deal(
        val desserts: List<OrderItemDto>?,
        val dips: List<OrderItemDto>?,
        val drinks: List<OrderItemDto>?,
        val id: String?,
        val pizzas: List<Pizza>?,
        val sides: List<OrderItemDto>?,
        val price: BigDecimal?,
        val total: BigDecimal?
    )

    data class OrderItemDto(
        val id: String?,
        val type: String?,
        val price: BigDecimal?,
        val optionIndex: BigDecimal?,
        val dips: List<Options>?,
    )

    data class Pizza(
        val id: String?,
        val toppings: List<Options>?,
        val sauce: Options?,
        val cheese:  Options?,
        val type: String?,
        val price: BigDecimal?,
        val optionIndex: BigDecimal?
    )

    /**
     * Options is shared by pizza toppings, sauce, cheese and item dips, so a change to it affects
     * all four.
     */
    data class Options(
        val id: String?,
        val price: BigDecimal?,
        val type: String?
    )

    data class Discount(
        val id: String?,
        val value: BigDecimal?
    )

    data class EtaRange(
        val from: Int?,
        val to: Int?
    )

    data class Loyalty(
        val loyaltyProviderAuthToken: String?,
        val points: Point?
    )

    data class Point(
        val currentBalance: BigDecimal?,
        val newBalance: BigDecimal?,
        val toBeEarned: BigDecimal?,
        val usedInThisOrder: BigDecimal?
    )

    data class Payment(
        val type: String?,
        val amount: BigDecimal?,
        val breakdown: Breakdown?
    )

    /**
     * These totals are stored as received, and nothing here checks that they add up. Entries in
     * taxes may be null as well as the list itself.
     */
    data class Breakdown(
        val grossTotal: BigDecimal?,
        val netTotal: BigDecimal?,
        val rounding: BigDecimal?,
        val taxTotal:BigDecimal?,
        val taxes: List<Taxes?>?
    )

    data class Taxes(
        val amount: BigDecimal?,
        val description: String?
    )

}
