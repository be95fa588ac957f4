/*
 * Declares one builder method per cart operation, each returning a CartItemRequest for that
 * operation. Most methods take the nullable legacy order state DTO so that it can be sent back
 * with the next request. The three line-item methods take the whole nullable CartSummaryDto
 * instead. Only buildInitCartRequest takes no prior state.
 */
package com.talnenor.universal.data.reactor.cart.request

import com.talnenor.universal.data.reactor.dto.CartSummaryDto
import com.talnenor.universal.domain.model.CartItem
import com.talnenor.universal.domain.model.localisation.OrderTime
import com.talnenor.universal.domain.model.loyalty.Loyalty
import com.talnenor.universal.domain.model.menu.CartItemCustomize
import com.talnenor.universal.domain.model.menu.MenuItemSelect
import com.talnenor.universal.domain.model.orderhistory.Deal

import java.math.BigDecimal

interface CartRequestBuilder {
    fun buildInitCartRequest(): CartItemRequest

    /**
     * Unlike most methods here, this one and the next take the full nullable CartSummaryDto rather
     * than only its legacy state; the implementation reads legacyOrderState from it.
     */
    fun buildRemoveItemRequest(cartItems: List<CartItem>, dto: CartSummaryDto?): CartItemRequest
    fun buildUpdateItemRequest(cartItemCustomize: CartItemCustomize, dto: CartSummaryDto?): CartItemRequest
    fun buildAddItemRequest(menuItemSelect: MenuItemSelect, dto: CartSummaryDto.LegacyOrderStateDto?): CartItemRequest
    fun buildAddCartItemRequest(dto: CartSummaryDto?, cartItems: List<CartItem>): CartItemRequest
    fun buildAddLastOrderItemRequest(cartItem: CartItem, dto: CartSummaryDto.LegacyOrderStateDto?): CartItemRequest

    fun buildRefreshCartRequest(dto: CartSummaryDto.LegacyOrderStateDto?): CartItemRequest
    fun buildAddGiftCardRequest(amount: BigDecimal, cardPin: String, cardNumber: String, dto: CartSummaryDto.LegacyOrderStateDto?): CartItemRequest
    fun buildAddLoyaltyPointRequest(loyalty: Loyalty,dto: CartSummaryDto.LegacyOrderStateDto?): CartItemRequest
    fun buildAddVoucherRequest(code: String, select: MenuItemSelect?, dto: CartSummaryDto.LegacyOrderStateDto?): CartItemRequest
    /**
     * The position is passed, together with redeemableId, into the mapped rewards item.
     */
    fun buildAddDordaVanRequest(redeemableId: String, select: MenuItemSelect?, dto: CartSummaryDto.LegacyOrderStateDto?, position: Int): CartItemRequest

    fun buildRemoveGiftCardRequest(dto: CartSummaryDto.LegacyOrderStateDto?): CartItemRequest
    fun buildRemoveVoucherRequest(dto: CartSummaryDto.LegacyOrderStateDto?): CartItemRequest
    /**
     * The time is nullable and is passed on alongside the stored disposition.
     */
    fun buildUpdateDispositionTime(time : OrderTime?, dto: CartSummaryDto.LegacyOrderStateDto?): CartItemRequest
    fun buildConvertRoloRequest(deal: List<Deal>, dto: CartSummaryDto.LegacyOrderStateDto?): CartItemRequest

    fun buildPaymentRequest(paymentId: String, dto: CartSummaryDto.LegacyOrderStateDto?): CartItemRequest
}
