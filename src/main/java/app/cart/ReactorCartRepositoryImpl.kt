/*
 * Keeps a stored cart summary in step with a remote cart service. Each operation that changes the
 * cart reads the stored summary (usually only its legacyOrderState), gives it and its inputs to
 * cartRequestBuilder, calls reactorCartService, writes every returned summary back into
 * cartSummaryStorage in onEach and then maps it to a Cart inside Result.success. The read and the
 * request build happen when the method is called, not when its flow is collected. The read-only
 * methods use only the store, while getDispatcher creates a cart when none is stored. The nested
 * Flow classes wrap an upstream flow and turn each value into a Result.
 */
package app.cart

import app.reactor.cart.ReactorCartRepository
import app.store.CheckoutStore
import app.store.MarketConfigStore
import app.store.UserStore
import auth2.UserRepository
import cart.mapping.CartSummaryMapper
import com.talnenor.universal.data.reactor.cart.request.CartItemRequest
import com.talnenor.universal.data.reactor.cart.request.CartRequestBuilder
import com.talnenor.universal.data.reactor.dto.CartSummaryDto
import com.talnenor.universal.domain.model.Cart
import com.talnenor.universal.domain.model.CartItem
import com.talnenor.universal.domain.model.CartResult
import com.talnenor.universal.domain.model.InvalidCartItem
import com.talnenor.universal.domain.model.localisation.OrderTime
import com.talnenor.universal.domain.model.loyalty.Loyalty
import com.talnenor.universal.domain.model.menu.CartItemCustomize
import com.talnenor.universal.domain.model.menu.MenuItemSelect
import com.talnenor.universal.domain.model.orderhistory.Deal
import com.talnenor.universal.domain.reactor.cart.CartNullException
import com.talnenor.universal.domain.reactor.loyalty.LoyaltyException
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import loyalty.rewards.LoyaltyRepository

/**
 * The class shares one cart store across all of its methods, so each call's request is built from
 * whatever the last completed call wrote.
 */
class ReactorCartRepositoryImpl(
    private val reactorCartService: CartItemApi,
    internal val cartSummaryStorage: CartStore,
    internal val cartSummaryMapper: CartSummaryMapper,
    private val cartRequestBuilder: CartRequestBuilder,
    internal val checkoutManager: CheckoutStore,
    private val userManager: UserStore,
    private val marketConfigManager: MarketConfigStore,
    private val loyaltyRepository: LoyaltyRepository,
    private val transactionRepository: UserRepository
) : ReactorCartRepository {

    override fun addItemToCart(menuItemSelect: MenuItemSelect): Flow<Result<Cart>> {
        // When no summary is stored, this is null and the null is passed on to the builder
        // unchanged.
        val cacheOrderState = cartSummaryStorage.getCartSummary()?.legacyOrderState
        val addToCartRequest = cartRequestBuilder
            .buildAddItemRequest(menuItemSelect, cacheOrderState)
        // Because onEach runs before map, the new summary is already stored by the time the caller
        // receives the mapped Cart. A failure in toCart still leaves that summary stored.
        return reactorCartService.addCartItem(addToCartRequest)
            .onEach { cartDto -> cartSummaryStorage.setCartSummary(cartDto) }
            .map { cartDto -> Result.success(cartSummaryMapper.toCart(cartDto)) }
    }

    override fun addItemWithQuantity(
        redeemableId: String,
        quantity: Int,
        menuItemSelect: MenuItemSelect
    ): Flow<Result<Cart>> {
        // This builder takes redeemableId first and quantity last, so the argument order here
        // differs from the method's own parameter order.
        val cacheOrderState = cartSummaryStorage.getCartSummary()?.legacyOrderState
        val addToCartRequest = cartRequestBuilder
            .buildAddDordaVanRequest(redeemableId, menuItemSelect, cacheOrderState, quantity)
        return reactorCartService.addCartItem(addToCartRequest)
            .onEach { cartDto -> cartSummaryStorage.setCartSummary(cartDto) }
            .map { cartDto -> Result.success(cartSummaryMapper.toCart(cartDto)) }
    }

    override fun addDealVoucherToCart(
        couponCode: String,
        menuItemSelect: MenuItemSelect
    ): Flow<Result<Cart>> {
        val cacheOrderState = cartSummaryStorage.getCartSummary()?.legacyOrderState
        val addToCartRequest = cartRequestBuilder
            .buildAddVoucherRequest(couponCode, menuItemSelect, cacheOrderState)
        return reactorCartService.addCartItem(addToCartRequest)
            .onEach { cartDto -> cartSummaryStorage.setCartSummary(cartDto) }
            .map { cartDto -> Result.success(cartSummaryMapper.toCart(cartDto)) }
    }

    override fun applyVoucher(code: String): Flow<Result<Cart>> {
        val cacheOrderState = cartSummaryStorage.getCartSummary()?.legacyOrderState
        // This uses the same builder as addDealVoucherToCart but passes null in place of a menu
        // item, so only the code and the stored order state make up the request.
        val addToCartRequest = cartRequestBuilder
            .buildAddVoucherRequest(code, null, cacheOrderState)
        return reactorCartService.addCartItem(addToCartRequest)
            .onEach { cartDto -> cartSummaryStorage.setCartSummary(cartDto) }
            .map { cartDto -> Result.success(cartSummaryMapper.toCart(cartDto)) }
    }

    override fun removeVoucher(paymentId: String): Flow<Result<Cart>> {
        val cacheOrderState = cartSummaryStorage.getCartSummary()?.legacyOrderState
        // This builds a payment request from paymentId and sends it through setPaymentMethod
        // rather than through the cart item calls.
        val setPaymentMethodRequest = cartRequestBuilder
            .buildPaymentRequest(paymentId, cacheOrderState)
        return reactorCartService.setPaymentMethod(setPaymentMethodRequest)
            .onEach { cartDto -> cartSummaryStorage.setCartSummary(cartDto) }
            .map { cartDto -> Result.success(cartSummaryMapper.toCart(cartDto)) }
    }

    override fun applyDiscount(
        price: BigDecimal,
        cardPin: String,
        cardNumber: String
    ): Flow<Result<Cart>> {
        val cacheOrderState = cartSummaryStorage.getCartSummary()?.legacyOrderState
        // The price, pin and card number go into a gift card request, which is sent through
        // addCartItem like the item additions.
        val applyGiftCardRequest = cartRequestBuilder
            .buildAddGiftCardRequest(price, cardPin, cardNumber, cacheOrderState)
        return reactorCartService.addCartItem(applyGiftCardRequest)
            .onEach { cartDto -> cartSummaryStorage.setCartSummary(cartDto) }
            .map { cartDto -> Result.success(cartSummaryMapper.toCart(cartDto)) }
    }

    override fun removeDeal(id: String): Flow<Result<Cart>> {
        val cacheOrderState = cartSummaryStorage.getCartSummary()?.legacyOrderState
        // The request is built from the stored order state and sent through removeCartItem.
        val removeVoucherRequest: CartItemRequest =
            cartRequestBuilder.buildRemoveVoucherRequest(cacheOrderState)
        return reactorCartService.removeCartItem(removeVoucherRequest)
            .onEach { cartDto -> cartSummaryStorage.setCartSummary(cartDto) }
            .map { cartDto -> Result.success(cartSummaryMapper.toCart(cartDto)) }
    }

    override fun clearCart(): Flow<Result<Cart>> {
        val cacheOrderState = cartSummaryStorage.getCartSummary()?.legacyOrderState
        // Clearing builds a remove-gift-card request from the stored order state and sends it
        // through removeCartItem.
        val clearCartRequest: CartItemRequest =
            cartRequestBuilder.buildRemoveGiftCardRequest(cacheOrderState)
        return reactorCartService.removeCartItem(clearCartRequest)
            .onEach { cartDto -> cartSummaryStorage.setCartSummary(cartDto) }
            .map { cartDto -> Result.success(cartSummaryMapper.toCart(cartDto)) }
    }

    override fun getCart(): Flow<Result<Cart>> {
        // The store is read only when the flow is collected. With no stored summary, collection
        // fails with CartNullException instead of emitting a Result.failure.
        return getCartFromCacheOrThrowException()
            .map { cart -> Result.success(cart) }
    }

    override fun refreshCart(): Flow<Result<Cart>> {
        val cacheOrderState = cartSummaryStorage.getCartSummary()?.legacyOrderState
        val refreshCartRequest: CartItemRequest =
            cartRequestBuilder.buildRefreshCartRequest(cacheOrderState)
        return reactorCartService.refreshCart(refreshCartRequest)
            .onEach { cartDto -> cartSummaryStorage.setCartSummary(cartDto) }
            .map { cartDto -> Result.success(cartSummaryMapper.toCart(cartDto)) }
    }

    override fun replaceCartItems(
        addCartItems: List<CartItem>,
        removeCartItems: List<CartItem>
    ): Flow<Result<Cart>> {
        // This throws CartNullException at call time, before any flow is returned, when no summary
        // is stored. With both lists empty, the stored summary is re-emitted, written back and
        // mapped without any service call.
        val cacheOrderState = cartSummaryStorage.getCartSummary() ?: throw CartNullException()
        // New items are added first (if any), then the obsolete ones are removed
        val removeCartItemFlow =
            (if (addCartItems.isEmpty()) flowOf(cacheOrderState)
            else reactorCartService.addCartItems(
                cartRequestBuilder
                    .buildAddCartItemRequest(
                        cartSummaryStorage.getCartSummary(),
                        addCartItems
                    )
            ))
                .flatMapConcat { cartDto ->
                    if (removeCartItems.isEmpty()) flowOf(cartDto)
                    else reactorCartService.removeCartItem(
                        cartRequestBuilder.buildRemoveItemRequest(removeCartItems, cartDto)
                    )
                }
        // Only the final summary of the chain is stored, because onEach sits after the
        // flatMapConcat.
        return removeCartItemFlow
            .onEach { cartDto -> cartSummaryStorage.setCartSummary(cartDto) }
            .map { cartDto -> Result.success(cartSummaryMapper.toCart(cartDto)) }
    }

    override fun isOrderTimeAvailable(orderTime: OrderTime): Flow<Result<Boolean>> {
        val cacheOrderState = cartSummaryStorage.getCartSummary()?.legacyOrderState
        val addToCartRequest = cartRequestBuilder
            .buildUpdateDispositionTime(orderTime, cacheOrderState)
        // The server's reply is stored even when it does not honour the requested time.
        return reactorCartService.updateDispositionTime(addToCartRequest)
            .onEach { cartDto -> cartSummaryStorage.setCartSummary(cartDto) }
            .map { cartDto ->
                val newOrderTime =
                    cartDto.legacyOrderState?.disposition?.time == orderTime.time
                Result.success(newOrderTime)
            }
    }

    override fun getCurrentCart(): Flow<Result<Cart?>> {
        // Unlike getCart, a missing summary is not an error here: the flow emits
        // Result.success(null).
        return flow {
            val cartDto = cartSummaryStorage.getCartSummary()
            val cartSummary = cartDto?.let { cartSummaryMapper.toCart(it) }
            emit(Result.success(cartSummary))
        }
    }

    override fun isCartEmpty(): Flow<Result<Boolean>> {
        // When loyalty applies, loyalty points are added first and the emptiness of the resulting
        // cart is reported. Otherwise the flow emits false without looking at the cart.
        return if (isLoyaltyEnabled()) {
            getLoyaltyPointAndAddToCart()
                .map { cart ->
                    Result.success(cart.isEmpty)
                }
        } else {
            flowOf(Result.success(false))
        }
    }

    override fun getCartSummary(): Flow<Result<Cart>> {
        // This follows the store as it changes. A null emission throws inside map, which ends the
        // flow with CartNullException rather than emitting a failure Result.
        return cartSummaryStorage.getCartSummaryFlow()
            .map { cartDto ->
                Result.success(
                    cartSummaryMapper.toCart(cartDto ?: throw CartNullException())
                )
            }
    }

    override fun getDispatcher(): Flow<Result<Cart>> {
        // Any exception from reading or mapping the stored cart is caught, and a new cart is
        // created in its place.
        return getCartFromCacheOrThrowException()
            .catch {
                // No cached cart: create a new one
                val initCartFlow = reactorCartService.initCart(cartRequestBuilder.buildInitCartRequest())
                    .onEach { cartDto -> cartSummaryStorage.setCartSummary(cartDto) }
                    .catch { throw CartNullException() }
                // The init summary is stored in onEach before the flatMapConcat runs. This
                // ordering is needed because isLoyaltyEnabled requires a stored summary, so
                // without it loyalty points would never be added to a new cart.
                emitAll(
                    initCartFlow
                        .map { cartDto -> cartSummaryMapper.toCart(cartDto) }
                        .flatMapConcat { cart ->
                            if (isLoyaltyEnabled()) getLoyaltyPointAndAddToCart() else flowOf(cart)
                        }
                )
            }
            .map { cart -> Result.success(cart) }
    }

    // The required cart items are never supplied, so this always fails.
    override fun getCartDeals(): Flow<Result<Cart>> {
        throw NullPointerException("cartItems")
    }

    override fun isCartReady(): Boolean =
        cartSummaryStorage.isAddedCartRolo()

    override fun validateDeals(deal: List<Deal>): Flow<Result<CartResult<List<InvalidCartItem>>>> {
        // The whole summary is read here, and only its legacyOrderState goes into the request.
        val cacheOrderState = cartSummaryStorage.getCartSummary()
        val convertDealToCartRequest =
            cartRequestBuilder.buildConvertRoloRequest(deal, cacheOrderState?.legacyOrderState)
        // CartResultFlow maps the unmodified service result, so the caller still receives the
        // invalid items even though the stored copy drops them. For example, if the reply has two
        // invalid items, the caller gets a list of two while the store keeps null.
        return CartResultFlow(reactorCartService.convertRoloHistory(convertDealToCartRequest)
            .onEach { result ->
                val summary = result.summary
                // The stored summary does not keep the invalid items
                cartSummaryStorage.setCartSummary(
                    result.copy(
                        summary = summary?.copy(
                            items = summary.items,
                            surcharges = summary.surcharges,
                            taxes = summary.taxes,
                            discount = summary.discount,
                            voucher = summary.voucher,
                            giftCard = summary.giftCard,
                            totals = summary.totals,
                            invalidItems = null
                        ),
                        legacyOrderState = result.legacyOrderState
                    )
                )
                // This runs after each stored summary, so isCartReady becomes true once the first
                // result has arrived.
                cartSummaryStorage.markAddedCartRolo()
            }
            )
    }

    override fun removeItem(cartItem: CartItem): Flow<Result<Cart>> {
        val cacheOrderState = cartSummaryStorage.getCartSummary()
        // This builds a last-order item request from cartItem and sends it through addCartItem,
        // like the other additions.
        val request: CartItemRequest = cartRequestBuilder.buildAddLastOrderItemRequest(
            cartItem,
            cacheOrderState?.legacyOrderState
        )
        return reactorCartService.addCartItem(request)
            .onEach { cartSummaryDto -> cartSummaryStorage.setCartSummary(cartSummaryDto) }
            .map { cartSummaryDto ->
                Result.success(cartSummaryMapper.toCart(cartSummaryDto))
            }
    }

    override fun customizeItem(cartItemCustomize: CartItemCustomize): Flow<Result<Cart>> {
        // Unlike most builders here, this one receives the whole stored summary, which may be
        // null, rather than only its legacyOrderState.
        val updateCartRequest: CartItemRequest = cartRequestBuilder.buildUpdateItemRequest(
            cartItemCustomize,
            cartSummaryStorage.getCartSummary()
        )
        return reactorCartService.updateCartItem(updateCartRequest)
            .onEach { cartSummaryDto -> cartSummaryStorage.setCartSummary(cartSummaryDto) }
            .map { cartSummaryDto ->
                Result.success(cartSummaryMapper.toCart(cartSummaryDto))
            }
    }

    fun getLoyaltyPointAndAddToCart(): Flow<Cart> {
        // This check throws at call time rather than inside the returned flow. Inside
        // getDispatcher it runs within flatMapConcat, so there it ends the flow instead.
        val marketId = marketConfigManager.get()?.marketId
        if (marketId.isNullOrEmpty()) {
            throw LoyaltyException.MarketIdEmptyException
        }
        return loyaltyRepository.getLoyalty(marketId)
            .map { result -> result!!.getOrThrow() }
            .flatMapConcat { loyalty: Loyalty ->
                val cacheOrderState = cartSummaryStorage.getCartSummary()?.legacyOrderState
                val loyaltyRequest =
                    cartRequestBuilder
                        .buildAddLoyaltyPointRequest(
                            loyalty, cacheOrderState
                        )
                reactorCartService.addLoyaltyPoint(loyaltyRequest)
                    .onEach { cartDto -> cartSummaryStorage.setCartSummary(cartDto) }
                    .map { cartDto -> cartSummaryMapper.toCart(cartDto) }
            }
    }

    /**
     * The flow is cold, so the store is read on each collection. A missing summary becomes a
     * thrown CartNullException, which getDispatcher relies on to trigger cart creation.
     */
    private fun getCartFromCacheOrThrowException(): Flow<Cart> {
        return flow {
            val cartDto = cartSummaryStorage.getCartSummary() ?: throw CartNullException()
            emit(cartSummaryMapper.toCart(cartDto))
        }
    }

    /**
     * All three conditions must hold. The stored-summary check means loyalty is never applied
     * before a cart exists in the store.
     */
    fun isLoyaltyEnabled(): Boolean = userManager.isLoggedIn()
            && marketConfigManager.get()?.hutRewardsEnable == true
            && cartSummaryStorage.getCartSummary() != null

    /**
     * This forwards each Cart to the wrapped collector as Result.success, so a Cart flow can feed
     * a Result collector.
     */
    class OrCreateCartCollector(private val collector: FlowCollector<Result<Cart>>) : FlowCollector<Cart> {
        override suspend fun emit(value: Cart) {
            collector.emit(Result.success(value))
        }
    }

    // Removes the given items from the cart, or passes the cart on unchanged when there is nothing to remove.
    inner class UpdateQuantityOrderItemLambda(
        private val cartItems: List<CartItem>
    ) {
        /**
         * The remove request is built against the summary passed in, mirroring the removal step of
         * replaceCartItems.
         */
        suspend operator fun invoke(cartSummary: CartSummaryDto): Flow<CartSummaryDto> = if (cartItems.isNotEmpty()) {
            reactorCartService.removeCartItem(
                cartRequestBuilder.buildRemoveItemRequest(
                    cartItems, cartSummary
                )
            )
        } else flowOf(cartSummary)
    }

    /**
     * Each summary is mapped to Result.success. Unlike the public methods, nothing is written to
     * the store.
     */
    inner class CartMappingFlow(private val upstream: Flow<CartSummaryDto>) : Flow<Result<Cart>> {
        override suspend fun collect(collector: FlowCollector<Result<Cart>>) {
            class CartMappingCollector(private val collector: FlowCollector<Result<Cart>>) : FlowCollector<CartSummaryDto> {
                override suspend fun emit(value: CartSummaryDto) {
                    collector.emit(Result.success(cartSummaryMapper.toCart(value)))
                }
            }
            upstream.collect(CartMappingCollector(collector))
        }
    }

    /**
     * This unwraps each Result with getOrThrow, so the first failure ends collection with its
     * exception.
     */
    inner class LoyaltyFlow(private val upstream: Flow<Result<Loyalty>>) : Flow<Loyalty> {
        override suspend fun collect(collector: FlowCollector<Loyalty>) {
            class LoyaltyCollector(private val collector: FlowCollector<Loyalty>) : FlowCollector<Result<Loyalty>> {
                override suspend fun emit(value: Result<Loyalty>) {
                    collector.emit(value.getOrThrow())
                }
            }
            upstream.collect(LoyaltyCollector(collector))
        }
    }

    /**
     * This emits Result.success(true) once for each Cart, whatever the cart's contents.
     */
    inner class LoyaltyAddFlow(private val upstream: Flow<Cart>) : Flow<Result<Boolean>> {
        override suspend fun collect(collector: FlowCollector<Result<Boolean>>) {
            class LoyaltyAddCollector(private val collector: FlowCollector<Result<Boolean>>) : FlowCollector<Cart> {
                override suspend fun emit(value: Cart) {
                    collector.emit(Result.success(true))
                }
            }
            upstream.collect(LoyaltyAddCollector(collector))
        }
    }

    /**
     * Invalid items keep only their id, name and message. A null summary or a null invalidItems
     * list gives an empty list.
     */
    inner class CartResultFlow(private val upstream: Flow<CartSummaryDto>) : Flow<Result<CartResult<List<InvalidCartItem>>>> {
        override suspend fun collect(collector: FlowCollector<Result<CartResult<List<InvalidCartItem>>>>) {
            class CartResultCollector(private val collector: FlowCollector<Result<CartResult<List<InvalidCartItem>>>>) : FlowCollector<CartSummaryDto> {
                override suspend fun emit(value: CartSummaryDto) {
                    collector.emit(
                        Result.success(
                            CartResult(
                                cartSummaryMapper.toCart(value),
                                value.summary?.invalidItems?.map { InvalidCartItem(it.id, it.name, it.message) }
                                    ?: ArrayList()
                            )
                        )
                    )
                }
            }
            upstream.collect(CartResultCollector(collector))
        }
    }

    /**
     * A null summary becomes a Result.failure of CartNullException instead of a thrown exception,
     * so collection carries on past it.
     */
    inner class CartOrThrowFlow(private val upstream: Flow<CartSummaryDto?>) : Flow<Result<Cart>> {
        override suspend fun collect(collector: FlowCollector<Result<Cart>>) {
            class CartOrThrowCollector(private val collector: FlowCollector<Result<Cart>>) : FlowCollector<CartSummaryDto?> {
                override suspend fun emit(value: CartSummaryDto?) {
                    collector.emit(
                        value?.let { Result.success(cartSummaryMapper.toCart(it)) } ?: Result.failure(CartNullException())
                    )
                }
            }
            upstream.collect(CartOrThrowCollector(collector))
        }
    }

    /**
     * Each Cart is wrapped in Result.success with no other change, as OrCreateCartCollector does.
     */
    inner class CartFlow(private val upstream: Flow<Cart>) : Flow<Result<Cart>> {
        override suspend fun collect(collector: FlowCollector<Result<Cart>>) {
            class CartCollector(private val collector: FlowCollector<Result<Cart>>) : FlowCollector<Cart> {
                override suspend fun emit(value: Cart) {
                    collector.emit(Result.success(value))
                }
            }
            upstream.collect(CartCollector(collector))
        }
    }

    /**
     * Each summary is mapped through cartSummaryMapper the same way as in CartMappingFlow, and
     * nothing is stored.
     */
    inner class VoucherCartFlow(private val upstream: Flow<CartSummaryDto>) : Flow<Result<Cart>> {
        override suspend fun collect(collector: FlowCollector<Result<Cart>>) {
            class VoucherCartCollector(private val collector: FlowCollector<Result<Cart>>) : FlowCollector<CartSummaryDto> {
                override suspend fun emit(value: CartSummaryDto) {
                    collector.emit(Result.success(cartSummaryMapper.toCart(value)))
                }
            }
            upstream.collect(VoucherCartCollector(collector))
        }
    }
}
