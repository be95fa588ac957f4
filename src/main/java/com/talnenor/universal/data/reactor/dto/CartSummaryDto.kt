/*
 * Models a cart summary as nested classes that Gson fills from JSON, with two parts that can
 * arrive independently. The summary part holds display items, price lines, totals, discount,
 * voucher, gift card and loyalty data. The legacy order state holds the checksum, store,
 * disposition, deals, surcharges and payment. Properties map to JSON keys by their own names
 * unless @SerializedName gives another key, such as giftcard, pre_credits or redeemable_id. Apart
 * from a few mutable properties, the types only hold data.
 */
package com.talnenor.universal.data.reactor.dto

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Both parts default to null, so Kotlin also generates a no-argument constructor, and
 * CartSummaryDto() is an object with neither part set.
 */
data class CartSummaryDto(
    val summary: SummaryDto? = null,
    val legacyOrderState: LegacyOrderStateDto? = null
) {
    /**
     * Every field defaults to null, so any subset of the summary can be built, and SummaryDto() is
     * empty.
     */
    data class SummaryDto(
        val items: List<SummaryCartItemDto>? = null,
        val surcharges: List<CartPriceDto>? = null,
        val taxes: List<CartPriceDto>? = null,
        val discount: DiscountDto? = null,
        val voucher: VoucherDto? = null,
        @SerializedName("giftcard") val giftCard: GiftCardDto? = null,
        val totals: TotalsDto? = null,
        val loyaltyInfo: LoyaltyInfo? = null,
        val invalidItems: List<InvalidCartItemDto>? = null
    )

    /**
     * Only voucher, discount and loyalty have defaults, so Kotlin callers must pass deals
     * explicitly, even as null.
     */
    data class LegacyOrderStateDto(
        val checksum: String,
        val hut: HutDto,
        val disposition: DispositionDto,
        val deals: List<DealDto>?,
        val surcharges: List<SurchargeDto>,
        val payment: PaymentDto,
        val voucher: VoucherLegacyDto? = null,
        val discount: DiscountLegacyDto? = null,
        val loyalty: LoyaltyLegacyDto? = null
    )

    data class InvalidCartItemDto(
        val cartItemId: String?,
        val id: String,
        val name: String?,
        val message: String?
    )

    data class LoyaltyLegacyDto(
        val loyaltyProviderAuthToken: String? = null,
        val points: Points? = null
    )

    data class DiscountLegacyDto(val id: String, val value: BigDecimal)

    data class VoucherLegacyDto(val id: String)

    /**
     * Nested items use ItemDto, which can itself nest further.
     */
    data class SummaryCartItemDto(
        val cartItemId: String? = null,
        val id: String? = null,
        val title: String? = null,
        val type: String? = null,
        val max: Int? = null,
        val amount: BigDecimal? = null,
        val total: BigDecimal? = null,
        val items: List<ItemDto>? = null,
        val loyalty: Boolean? = null,
        val hidden: Boolean? = null
    )

    data class LoyaltyInfo(
        val needToPay: Int? = null,
        val pointsGet: Int? = null,
        val points: Points? = null
    )

    /**
     * ItemDto refers to itself through items, so a cart line can form a tree of any depth; a null
     * or empty list ends a branch.
     */
    data class ItemDto(
        val id: String? = null,
        val title: String? = null,
        val type: String? = null,
        val amount: BigDecimal? = null,
        val items: List<ItemDto>? = null,
        val action: String? = null
    )

    data class Points(
        val currentBalance: Int? = null,
        val newBalance: Int? = null,
        val usedInThisOrder: Int? = null,
        val toBeEarned: Int? = null
    )

    /**
     * The backticks are needed because when is a Kotlin keyword, and the JSON key is still when.
     * isCurbside is a var, so it can change after parsing, which also changes equals and hashCode.
     */
    data class DispositionDto(
        val type: String,
        val `when`: String,
        val time: Long? = null,
        var isCurbside: Boolean? = null
    )

    /**
     * The five category lists have non-null types, and redeemableId is read from the redeemable_id
     * key.
     */
    data class DealDto(
        val id: String,
        val cartItemId: String?,
        @SerializedName("redeemable_id") val redeemableId: String? = null,
        val pizzas: List<CartItemDto>,
        val sides: List<CartItemDto>,
        val drinks: List<CartItemDto>,
        val desserts: List<CartItemDto>,
        val dips: List<CartItemDto>
    )

    data class SurchargeDto(val description: String, val type: String, val amount: BigDecimal)

    /**
     * paytm and microform are vars and can be set after construction, but paytm has no default, so
     * constructors must pass it.
     */
    data class PaymentDto(
        val type: String,
        val amount: BigDecimal,
        val breakdown: BreakdownDto,
        val credits: List<CreditDto>?,
        var paytm: Paytm?,
        var microform: Microform? = null
    )

    data class HutDto(val id: String, val sector: String, val tradezoneId: String? = null)

    /**
     * This is a plain class, not a data class, so equality is by reference and there is no copy or
     * field-listing toString; VoucherDto below is the same.
     */
    class DiscountDto(
        val id: String,
        val title: String,
        val description: String,
        val isThresholdMet: Boolean
    )

    class VoucherDto(
        val id: String,
        val title: String,
        val description: String,
        val isThresholdMet: Boolean
    )

    data class GiftCardDto(
        val cardNumber: String,
        val amount: BigDecimal,
        val title: String,
        val message: String
    )

    /**
     * No field has a default, so each one must be passed when built in Kotlin. giftCard and
     * preCredits are read from the giftcard and pre_credits keys.
     */
    data class TotalsDto(
        val subtotal: BigDecimal?,
        val taxes: BigDecimal?,
        val total: BigDecimal?,
        val discount: BigDecimal?,
        @SerializedName("giftcard") val giftCard: BigDecimal?,
        @SerializedName("pre_credits") val preCredits: BigDecimal?
    )

    data class CartPriceDto(val title: String?, val amount: BigDecimal?)

    data class Microform(val origin: String)

    data class Paytm(val origin: String)

    /**
     * amount is held as text here rather than BigDecimal, and cartItemId is a var that can be
     * reassigned after parsing.
     */
    data class CartItemDto(
        var cartItemId: String,
        val id: String? = null,
        val type: String? = null,
        val title: String? = null,
        val amount: String? = null,
        val items: List<ItemDto>? = null,
        val toppings: List<OptionDto>? = null,
        val dips: List<OptionDto>? = null,
        val sauce: OptionDto? = null,
        val cheese: OptionDto? = null
    )

    data class OptionDto(
        val id: String?,
        val type: String?
    )

    data class BreakdownDto(
        val netTotal: BigDecimal?,
        val grossTotal: BigDecimal?,
        val taxTotal: BigDecimal?,
        val taxes: List<TaxesDto>,
        val rounding: BigDecimal
    )

    data class TaxesDto(
        val description: String,
        val amount: BigDecimal
    )

    data class CreditDto(
        val type: String?,
        val amount: BigDecimal?,
        val cardNumber: String?,
        val cardPin: String?,
        val maxAvailable: BigDecimal?,
        val refundedOn: String? = null
    )
}
