/*
 * Turns each cart operation into a CartItemRequest made of one action object plus the legacy order
 * state. Line-item operations hand domain models to the injected mappers to get ItemRequest
 * values, and deal conversion is built entirely by roloRequestMapper. The init and
 * disposition-time builders read the current disposition from OrderTimingStore and map it through
 * DispositionMapper. Methods that receive a full CartSummaryDto pull legacyOrderState from it, so
 * a null summary sends null state.
 */
package com.talnenor.universal.data.reactor.cart.request

import com.talnenor.universal.data.reactor.cart.mapper.CartItemCustomizeToItemRequestMapper
import com.talnenor.universal.data.reactor.cart.mapper.CartItemToItemRequestMapper
import com.talnenor.universal.data.reactor.cart.mapper.MenuItemSelectToItemRequestMapper
import com.talnenor.universal.data.reactor.dto.CartSummaryDto
import com.talnenor.universal.domain.model.CartItem
import com.talnenor.universal.domain.model.localisation.OrderTime
import com.talnenor.universal.domain.model.loyalty.Loyalty
import com.talnenor.universal.domain.model.menu.CartItemCustomize
import com.talnenor.universal.domain.model.menu.MenuItemSelect
import com.talnenor.universal.domain.model.orderhistory.Deal

import cart.mapping.DispositionMapper

import app.store.OrderTimingStore

import java.math.BigDecimal

class CartRequestBuilderImpl(
    private val dispositionManager: OrderTimingStore,
    private val dispositionDtoMapper: DispositionMapper,
    private val cartItemToItemRequestMapper: CartItemToItemRequestMapper,
    private val menuItemSelectToItemRequestMapper: MenuItemSelectToItemRequestMapper,
    private val cartItemCustomizeToItemRequestMapper: CartItemCustomizeToItemRequestMapper,
    private val roloRequestMapper: RoloRequestMapper
) : CartRequestBuilder {

    /**
     * Passes the item's subtitle as the only constructor argument of ItemRequest, so no other cart
     * item field reaches a removal request.
     */
    private fun CartItem.toRemoveCartItemRequest(): ItemRequest {
        return ItemRequest(this.subtitle)
    }

    /**
     * Maps every cart item in list order through cartItemToItemRequestMapper. An empty list still
     * yields an ADD_LINE_ITEMS action, with no items.
     */
    override fun buildAddCartItemRequest(dto: CartSummaryDto?, cartItems: List<CartItem>): CartItemRequest {
        return CartItemRequest(
            action = MultipleItemAction(
                type = "ADD_LINE_ITEMS",
                items = cartItems.map { cartItem -> cartItemToItemRequestMapper.toItemRequest(cartItem) }
            ),
            legacyOrderState = dto?.legacyOrderState
        )
    }

    /**
     * Amount, pin and card number are copied into CreditRequest unchanged, with no checks here.
     */
    override fun buildAddGiftCardRequest(
        amount : BigDecimal, cardPin : String, cardNumber : String, dto: CartSummaryDto.LegacyOrderStateDto?
    ): CartItemRequest {
        return CartItemRequest(
            action = AddGiftCardAction(credit = CreditRequest(amount, cardPin, cardNumber)),
            legacyOrderState = dto
        )
    }

    /**
     * When select is null the items list is empty and redeemableId and position go unused;
     * otherwise it holds exactly one rewards item built from all three.
     */
    override fun buildAddDordaVanRequest(
        redeemableId: String, select: MenuItemSelect?, dto: CartSummaryDto.LegacyOrderStateDto?, position: Int
    ): CartItemRequest {
        return CartItemRequest(
            action = AddHutRewardsAction(
                items = listOfNotNull(select?.let {
                    menuItemSelectToItemRequestMapper.toHutRewardsItem(it, redeemableId, position)
                })
            ),
            legacyOrderState = dto
        )
    }

    /**
     * Wraps the single mapped selection in a one-element ADD_LINE_ITEMS list.
     */
    override fun buildAddItemRequest(
        menuItemSelect: MenuItemSelect, dto: CartSummaryDto.LegacyOrderStateDto?
    ): CartItemRequest {
        return CartItemRequest(
            action = MultipleItemAction(
                type = "ADD_LINE_ITEMS",
                items = listOf(menuItemSelectToItemRequestMapper.toItemRequest(menuItemSelect))
            ),
            legacyOrderState = dto
        )
    }

    /**
     * Uses the same cart item mapper as buildAddCartItemRequest, but for one item only.
     */
    override fun buildAddLastOrderItemRequest(cartItem: CartItem, dto: CartSummaryDto.LegacyOrderStateDto?): CartItemRequest {
        return CartItemRequest(
            action = MultipleItemAction(
                type = "ADD_LINE_ITEMS",
                items = listOf(cartItemToItemRequestMapper.toItemRequest(cartItem))
            ),
            legacyOrderState = dto
        )
    }

    /**
     * A null auth token is sent as an empty string and a null balance as zero; for example, an
     * account with no balance sends currentBalance 0.
     */
    override fun buildAddLoyaltyPointRequest(loyalty: Loyalty, dto: CartSummaryDto.LegacyOrderStateDto?): CartItemRequest {
        return CartItemRequest(
            action = AddLoyaltyPointAction(
                loyalty = AddLoyaltyPointRequest(
                    loyaltyProviderAuthToken = loyalty.loyaltyProviderAuthToken.orEmpty(),
                    points = LoyaltyPointRequest(
                        currentBalance = loyalty.accountBalance ?: BigDecimal.ZERO
                    )
                )
            ),
            legacyOrderState = dto
        )
    }

    /**
     * The voucher code is always sent. The items list holds one mapped item when select is given
     * and is empty when it is null.
     */
    override fun buildAddVoucherRequest(
        code: String, select: MenuItemSelect?, dto: CartSummaryDto.LegacyOrderStateDto?
    ): CartItemRequest {
        return CartItemRequest(
            action = AddVoucherAction(
                voucher = VoucherRequest(
                    code = code
                ),
                items = listOfNotNull(select?.let { menuItemSelectToItemRequestMapper.toItemRequest(it) })
            ),
            legacyOrderState = dto
        )
    }

    /**
     * The action is whatever roloRequestMapper builds from the deal list; this method only
     * attaches the state.
     */
    override fun buildConvertRoloRequest(
        deal: List<Deal>, dto: CartSummaryDto.LegacyOrderStateDto?
    ): CartItemRequest {
        return CartItemRequest(
            action = roloRequestMapper.buildRoloHistoryConvertParam(deal),
            legacyOrderState = dto
        )
    }

    /**
     * Reads the stored disposition once and uses it for both the mapped DTO and the hut fields. If
     * the disposition or its store is null, id and sector become empty strings. No legacy state is
     * sent.
     */
    override fun buildInitCartRequest(): CartItemRequest {
        val disposition = dispositionManager.get()
        val dispositionDto = dispositionDtoMapper.toDispositionDto(disposition)
        return CartItemRequest(
            action = InitCartAction(
                type = "INIT",
                hut = CartSummaryDto.HutDto(
                    id = disposition?.store?.storeId.orEmpty(),
                    sector = disposition?.store?.sector.orEmpty()
                ),
                disposition = dispositionDto
            ),
            legacyOrderState = null
        )
    }

    /**
     * The paymentId string becomes the payment type field.
     */
    override fun buildPaymentRequest(
        paymentId: String, dto: CartSummaryDto.LegacyOrderStateDto?
    ): CartItemRequest {
        return CartItemRequest(
            action = PaymentMethodAction(
                payment = PaymentRequest(
                    type = paymentId
                )
            ),
            legacyOrderState = dto
        )
    }

    /**
     * Carries no data besides the legacy state.
     */
    override fun buildRefreshCartRequest(
        dto: CartSummaryDto.LegacyOrderStateDto?
    ): CartItemRequest {
        return CartItemRequest(
            action = RefreshCartAction(),
            legacyOrderState = dto
        )
    }

    override fun buildRemoveGiftCardRequest(dto: CartSummaryDto.LegacyOrderStateDto?): CartItemRequest {
        return CartItemRequest(
            action = RemoveGiftCardAction(),
            legacyOrderState = dto
        )
    }

    /**
     * Each item is reduced to its subtitle through toRemoveCartItemRequest.
     */
    override fun buildRemoveItemRequest(cartItems: List<CartItem>, dto: CartSummaryDto?): CartItemRequest {
        return CartItemRequest(
            action = MultipleItemAction(
                type = "REMOVE_LINE_ITEMS",
                items = cartItems.map { cartItem -> cartItem.toRemoveCartItemRequest() }
            ),
            legacyOrderState = dto?.legacyOrderState
        )
    }

    override fun buildRemoveVoucherRequest(dto: CartSummaryDto.LegacyOrderStateDto?): CartItemRequest {
        return CartItemRequest(
            action = RemoveVoucherAction(),
            legacyOrderState = dto
        )
    }

    /**
     * Reads the current disposition from the store and passes it, with the possibly null time, to
     * the scheduled mapping.
     */
    override fun buildUpdateDispositionTime(time : OrderTime?, dto: CartSummaryDto.LegacyOrderStateDto?): CartItemRequest {
        val disposition = dispositionManager.get()
        return CartItemRequest(
            action = UpdateDispositionAction(
                disposition =  dispositionDtoMapper.toScheduledDispositionDto(disposition, time)
            ),
            legacyOrderState = dto
        )
    }

    /**
     * Sends exactly one customized item as a REPLACE_LINE_ITEM action.
     */
    override fun buildUpdateItemRequest(
        cartItemCustomize: CartItemCustomize, dto: CartSummaryDto?
    ): CartItemRequest {
        return CartItemRequest(
            action = SingleItemAction(
                type = "REPLACE_LINE_ITEM",
                item = cartItemCustomizeToItemRequestMapper.toItemRequest(cartItemCustomize)
            ),
            legacyOrderState = dto?.legacyOrderState
        )
    }
}
