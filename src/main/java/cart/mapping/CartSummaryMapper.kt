/*
 * Turns a CartSummaryDto into the domain Cart: totals, taxes, surcharges, line items, one
 * discount, an optional gift card and loyalty figures. Money fields are treated as hundredths and
 * each is divided by hundred, either directly or through toPrice, so 1250 becomes 12.5. toCart
 * does all the work. It uses the list extensions below to build crust and option lists, and
 * couponActionFor to choose the coupon prompt from a KeyValueStore setting. Absent sections are
 * filled in by the emptyIfNull, orFalse and intOrDefault helpers or by empty lists.
 */
package cart.mapping

import com.talnenor.universal.data.reactor.dto.CartSummaryDto
import com.talnenor.universal.domain.model.Cart
import com.talnenor.universal.domain.model.CartDiscount
import com.talnenor.universal.domain.model.CartPrice
import com.talnenor.universal.domain.model.CouponAction
import com.talnenor.universal.domain.model.DealCartItem
import com.talnenor.universal.domain.model.GiftCard
import com.talnenor.universal.domain.model.LoyaltyInfo
import com.talnenor.universal.domain.model.Price
import com.talnenor.universal.domain.model.ProductCart
import com.talnenor.universal.domain.model.ProductCartItem
import com.talnenor.universal.domain.model.ProductCartOption
import com.talnenor.universal.domain.model.Totals
import extensions.toBigDecimal
import extensions.orFalse
import extensions.intOrDefault
import storage.KeyValueStore
import app.helpers.emptyIfNull
import java.math.BigDecimal

/**
 * The store is read only inside couponActionFor, and only when a discount or voucher is mapped
 * with its threshold unmet.
 */
class CartSummaryMapper(val optimizelyHelper: KeyValueStore) {

    companion object {
        /**
         * Every money conversion here divides by this value. Any BigDecimal divided by 100 has an
         * exact result, so divide without a MathContext cannot fail for want of one.
         */
        val hundred = (100).toBigDecimal()
    }

    // When the threshold is not met, the "addmore_on_coupon_message" setting decides the action.
    fun couponActionFor(isThresholdMet: Boolean): CouponAction {
        // A met threshold returns NONE before the store is read, whatever the setting holds.
        if (isThresholdMet) {
            return CouponAction.NONE
        }

        // Matching is exact and case-sensitive, so any value other than the two listed gives NONE.
        return when (optimizelyHelper.getString("addmore_on_coupon_message")) {
            "on" -> CouponAction.ADD_MORE_CLICKABLE_AND_LABEL
            "no_add_more" -> CouponAction.ADD_MORE_CLICKABLE
            else -> CouponAction.NONE
        }
    }

    fun toCart(cartSummaryDto: CartSummaryDto): Cart {

        // The legacy order state's checksum becomes the Cart id.
        val checksum = cartSummaryDto.legacyOrderState?.checksum.emptyIfNull()

        // Each tax keeps its title and has its amount divided by hundred. A missing summary or tax
        // list gives an empty list, not null.
        val taxPrices: List<CartPrice> = cartSummaryDto.summary?.taxes?.map { taxDto ->
            CartPrice(
                    title = taxDto.title.emptyIfNull(),
                    amount = taxDto.amount.toBigDecimal().divide(hundred)
            )
        } ?: emptyList()

        // Uses the same conversion as taxes, but surcharges are kept as a separate list in Totals.
        val surChargePrices: List<CartPrice> = cartSummaryDto.summary?.surcharges?.map { surchargeDto ->
            CartPrice(
                    title = surchargeDto.title.emptyIfNull(),
                    amount = surchargeDto.amount.toBigDecimal().divide(hundred)
            )
        } ?: emptyList()

        val totalsDto: CartSummaryDto.TotalsDto? = cartSummaryDto.summary?.totals

        // All six totals go through the same division, so a subtotal of 2599 becomes 25.99.
        val totals: Totals = Totals(
                subTotal = totalsDto?.subtotal.toBigDecimal().divide(hundred),
                total = totalsDto?.total.toBigDecimal().divide(hundred),
                discount = totalsDto?.discount.toBigDecimal().divide(hundred),
                tax = totalsDto?.taxes.toBigDecimal().divide(hundred),
                giftCard = totalsDto?.giftCard.toBigDecimal().divide(hundred),
                preCredits = totalsDto?.preCredits.toBigDecimal().divide(hundred),
                taxes = taxPrices,
                surcharges = surChargePrices
        )

        // Each top-level item becomes one cart line in the summary's order. A "deal" item nests
        // one ProductCart per sub-item, and any other item wraps itself in a single ProductCart.
        // Both kinds fix quantity at 1 and pass Int.MAX_VALUE to intOrDefault as the fallback for
        // max.
        val cartItems = cartSummaryDto.summary?.items?.map { cartItemDto ->

            if (cartItemDto.type == "deal") {
                // Here cartItemId is the cart line id and id is the catalogue id, so the two must
                // not be swapped.
                DealCartItem(
                        cartItemId = cartItemDto.cartItemId.emptyIfNull(),
                        totalPrice = cartItemDto.total.toBigDecimal().toPrice(),
                        productCarts = cartItemDto.items?.map { itemDto ->
                            ProductCart(
                                    id = itemDto.id.emptyIfNull(),
                                    title = itemDto.title,
                                    type = itemDto.type.emptyIfNull(),
                                    price = itemDto.amount.toBigDecimal().toPrice(),
                                    crust = itemDto.items?.findCrustOption(),
                                    options = itemDto.items?.toCartOptions() ?: emptyList()
                            )
                        } ?: emptyList(),
                        id = cartItemDto.id.emptyIfNull(),
                        type = cartItemDto.type.emptyIfNull(),
                        title = cartItemDto.title,
                        price = cartItemDto.amount.toBigDecimal().toPrice(),
                        isLoyalty = cartItemDto.loyalty.orFalse(false),
                        quantity = 1,
                        max = cartItemDto.max.intOrDefault(Int.MAX_VALUE),
                        isHidden = cartItemDto.hidden.orFalse(false)
                )
            } else {
                // The item's own sub-items supply both the crust and the full option list, so a
                // crust sub-item also shows up among the options.
                ProductCartItem(
                        cartItemId = cartItemDto.cartItemId.emptyIfNull(),
                        totalPrice = cartItemDto.total.toBigDecimal().toPrice(),
                        productCart = ProductCart(
                                id = cartItemDto.id.emptyIfNull(),
                                title = cartItemDto.title,
                                type = cartItemDto.type.emptyIfNull(),
                                price = cartItemDto.amount.toBigDecimal().toPrice(),
                                crust = cartItemDto.items?.findCrustOption(),
                                options = cartItemDto.items?.toCartOptions() ?: emptyList()

                        ),
                        isLoyalty = cartItemDto.loyalty.orFalse(false),
                        quantity = 1,
                        max = cartItemDto.max.intOrDefault(Int.MAX_VALUE),
                        isHidden = cartItemDto.hidden.orFalse(false)
                )
            }
        } ?: emptyList()

        // A discount wins over a voucher, and the voucher is read only when discount is null. With
        // neither present the cart has no CartDiscount.
        val discountDto: CartSummaryDto.DiscountDto? = cartSummaryDto.summary?.discount
        // In both branches couponAction comes from the same isThresholdMet value stored beside it,
        // so the two always agree.
        val discount: CartDiscount? = if (discountDto != null) {
            CartDiscount(
                    id = discountDto.id,
                    title = discountDto.title.emptyIfNull(),
                    description = discountDto.description.emptyIfNull(),
                    isThresholdMet = discountDto.isThresholdMet.orFalse(false),
                    couponAction = couponActionFor(discountDto.isThresholdMet.orFalse(false))
            )
        } else {
            val voucherDto: CartSummaryDto.VoucherDto? = cartSummaryDto.summary?.voucher
            if (voucherDto != null) {
                CartDiscount(
                        id = voucherDto.id,
                        title = voucherDto.title.emptyIfNull(),
                        description = voucherDto.description.emptyIfNull(),
                        isThresholdMet = voucherDto.isThresholdMet.orFalse(false),
                        couponAction = couponActionFor(voucherDto.isThresholdMet.orFalse(false))
                )
            } else {
                null
            }
        }

        // The gift card amount is divided by hundred, but the balance is taken without scaling.
        // The balance comes from the first credit whose cardNumber matches and stays null if none
        // matches.
        val giftCardDto = cartSummaryDto.summary?.giftCard
        val giftCard = if (giftCardDto != null) {
            GiftCard(
                    title = giftCardDto.title,
                    message = giftCardDto.message,
                    amount = giftCardDto.amount.toBigDecimal().divide(hundred),
                    cardNumber = giftCardDto.cardNumber,
                    // The card's balance is on its credit in the order's payment.
                    balance = cartSummaryDto.legacyOrderState?.payment?.credits?.firstOrNull { it.cardNumber == giftCardDto.cardNumber }?.maxAvailable
            )
        } else {
            null
        }

        // Holds the first top-level item flagged loyalty, or null; nested deal sub-items are not
        // searched. Its presence sets isAlreadyRedeem, and its id becomes dordaVanDealId.
        val hasLoyaltyItem = cartSummaryDto.summary?.items?.find { it.loyalty.orFalse(false) }


        // needToPay goes from Int to BigDecimal to Price, so 350 becomes 3.5. The three point
        // counts stay plain integers with 0 as their fallback.
        val loyaltyInfo = LoyaltyInfo(
                needToPay = cartSummaryDto.summary?.loyaltyInfo?.needToPay.intOrDefault(0).toBigDecimal().toPrice(),
                pointsGet = cartSummaryDto.summary?.loyaltyInfo?.pointsGet.intOrDefault(0),
                isAlreadyRedeem = hasLoyaltyItem != null,
                dordaVanDealId = hasLoyaltyItem?.id,
                currentBalance = cartSummaryDto.summary?.loyaltyInfo?.points?.currentBalance.intOrDefault(0),
                newBalance = cartSummaryDto.summary?.loyaltyInfo?.points?.newBalance.intOrDefault(0),
                usedInThisOrder = cartSummaryDto.summary?.loyaltyInfo?.points?.usedInThisOrder.intOrDefault(0)
        )


        return Cart(
                id = checksum,
                cartItems = cartItems,
                discount = discount,
                giftCard = giftCard,
                totals = totals,
                loyaltyInfo = loyaltyInfo
        )
    }


    /**
     * Sorts by id before searching, so with crust entries "b" and "a" the one with id "a" is
     * returned. compareValues puts a null id ahead of any non-null id.
     */
    fun List<CartSummaryDto.ItemDto>.findCrustOption(): ProductCartOption? {
        return this
                .sortedWith(ItemIdComparator())
                .find { it.type == "crust" }?.toCartOption()
    }

    /**
     * Returns null only for a null receiver. Otherwise it carries each field across and divides
     * the amount by hundred through toPrice.
     */
    fun CartSummaryDto.ItemDto?.toCartOption(): ProductCartOption? {
        return this?.let { itemDto ->
            ProductCartOption(
                    id = itemDto.id,
                    title = itemDto.title,
                    type = itemDto.type,
                    price = itemDto.amount.toPrice(),
                    action = itemDto.action
            )
        }
    }

    /**
     * Every sub-item becomes an option, crust included, ordered by id. A null list gives an empty
     * list.
     */
    fun List<CartSummaryDto.ItemDto>?.toCartOptions(): List<ProductCartOption> {
        return this?.sortedWith(ItemIdSortComparator())?.mapNotNull { it.toCartOption() } ?: emptyList()
    }

    /**
     * Orders by id alone. Because sortedWith is stable, items with equal ids keep their original
     * relative order.
     */
    class ItemIdSortComparator : Comparator<CartSummaryDto.ItemDto> {
        override fun compare(o1: CartSummaryDto.ItemDto, o2: CartSummaryDto.ItemDto): Int {
            return compareValues(o1.id, o2.id)
        }
    }

    /**
     * Uses the same ordering as ItemIdSortComparator and is used only by findCrustOption.
     */
    class ItemIdComparator : Comparator<CartSummaryDto.ItemDto> {
        override fun compare(o1: CartSummaryDto.ItemDto, o2: CartSummaryDto.ItemDto): Int {
            return compareValues(o1.id, o2.id)
        }
    }

    /**
     * Null handling is left to the toBigDecimal extension, and the result is then divided by
     * hundred, so 499 becomes a Price of 4.99.
     */
    fun BigDecimal?.toPrice(): Price {
        return Price(this.toBigDecimal().divide(CartSummaryMapper.hundred))
    }
}
