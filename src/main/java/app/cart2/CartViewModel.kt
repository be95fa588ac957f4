/*
 * Backs the cart screen: it keeps the last cart it was given, turns it into list rows, and
 * publishes prices, the checkout summary and one-off UI events through LiveData. Removing a coupon
 * or gift card, or changing the order time, calls a use case, then on success feeds the result
 * back through updateCart and, for the removals, onCartUpdated. Quantity changes run in two steps:
 * onItemQuantityChanged only emits an event, and updateCartItemQuantity queues the change in a
 * debouncer that later works out which entries to add or remove, updates the rows locally and
 * launches UpdateQuantityCoroutine. Most methods read the shared cart field, so updateCart must
 * have run first or they act on null.
 */
package app.cart2

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.event.CheckoutDetail
import app.event.ProductView
import app.event.RemoveFromCart
import app.analytics.events2.AddToCartBuilder
import app.analytics.events2.CouponBuilder
import app.analytics.events2.buildCartItemEvent
import app.analytics.events2.buildPurchaseParams
import app.analytics.events2.cartItemKey
import app.analytics.events2.customerType
import app.analytics.events2.deliveryType
import app.analytics.events2.languageCode
import app.analytics.events2.loginStatus
import app.analytics.events2.marketCode
import app.analytics.events2.marketCurrency
import app.analytics.events2.marketingOptIn
import app.analytics.events2.productCartKey
import app.analytics.events2.storeCode
import app.analytics.events2.userGender
import app.analytics.events2.userEmail
import app.analytics.events2.userFirstName
import app.analytics.events2.userId
import app.analytics.events2.userLastName
import app.analytics.events2.userPhoneNumber
import app.base.BaseViewModel
import app.cart.update.CartItemMatcher
import app.cart.update.CartUpdateDebouncer
import app.ui.model.BasketUi
import app.ui.model.ListItem
import app.ui.model.ProceedCheckoutUi
import app.caltadex.CartPriceMapper
import app.livedata.SingleLiveEvent
import app.localisation.query.OrderTimeUpdateQuery
import app.loyalty.LoyaltyUseCase
import app.payment.usecase.CartPaymentUseCase
import app.payment.usecase.PaymentMethodsForCountryUseCase
import app.store.CheckoutStore
import app.store.OrderTimingStore
import app.mapper.MenuItemSelectMapper
import cart.usecase.AddMenuItemUseCase
import cart.usecase.CartCountUseCase
import cart.usecase.CartQueryUseCase
import cart.usecase.CartUseCaseAlt
import cart.usecase.RemoveCartItemsUseCase
import cart.usecase.UpdateCartItemsUseCase
import com.talnenor.universal.domain.model.Cart
import com.talnenor.universal.domain.model.CartDiscount
import com.talnenor.universal.domain.model.CartItem
import com.talnenor.universal.domain.model.ChangeTimeLayoutState
import com.talnenor.universal.domain.model.DealCartItem
import com.talnenor.universal.domain.model.MenuItem
import com.talnenor.universal.domain.model.ProductCartItem
import com.talnenor.universal.domain.model.localisation.OrderTime
import com.talnenor.universal.domain.model.loyalty.Loyalty
import com.talnenor.universal.presentation.cart.model.UpdateCartItemArg
import account.usecase.DeleteAccountUseCase
import giftcard3.CartUseCase
import menu.GetItemsUseCase
import pricing.PriceFormatter
import storage.KeyValueStore
import app.usecase.UseCase
import usecase2.RemoveDiscountUseCase
import java.math.BigDecimal
import java.util.Locale
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

/**
 * Every constructor dependency is a public val, so any object holding this instance, such as the
 * SelectCashPaymentAction and UpdateQuantityCoroutine built below, can reach them.
 */
internal class CartViewModel(
    val getFlowCartDetailUseCase: CartUseCaseAlt,
    val updateQuantityCartItemUseCase: UpdateCartItemsUseCase,
    val removeCartItemUseCase: RemoveCartItemsUseCase,
    val updateOrderTimeUseCase: OrderTimeUpdateQuery,
    val cartDetailMapper: CartItemsProvider,
    val getUpSellUseCase: GetItemsUseCase,
    val addItemToCartUseCase: AddMenuItemUseCase,
    val menuItemSelectMapper: MenuItemSelectMapper,
    val proceedCheckoutHelper: CartSummaryMapper,
    val basketUiMapper: CartPriceMapper,
    val removeCouponFromCartUseCase: RemoveDiscountUseCase,
    val removeGiftCardFromCartUseCase: CartUseCase,
    val currencyFormatter: PriceFormatter,
    val analyticInteractor: CartAnalyticsImpl,
    val checkoutManager: CheckoutStore,
    val dispositionManager: OrderTimingStore,
    val setPaymentMethodUseCase: CartPaymentUseCase,
    val getMaxItemQuantityUseCase: CartCountUseCase,
    val getLoyaltyUseCase: LoyaltyUseCase,
    val getPreferredPaymentsUseCase: PaymentMethodsForCountryUseCase,
    val clearUserDataIfTokenIsExpiredUseCase: DeleteAccountUseCase,
    val updateCartItemHelper: CartUpdateDebouncer,
    val optimizelyHelper: KeyValueStore,
    val refreshCartUseCase: CartQueryUseCase,
) : BaseViewModel() {

    /**
     * Rows for the cart list, written by updateCart and by the debounced local update; updateCart
     * reads its previous value to work out which rows survived.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    val cartItemsLiveData: SingleLiveEvent<List<ListItem>> = SingleLiveEvent()

    /**
     * Emitted by onItemQuantityChanged with the requested count, before anything in the cart
     * changes.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    val updateCartItemEvent: SingleLiveEvent<UpdateCartItemArg> = SingleLiveEvent()

    /**
     * Price breakdown from basketUiMapper, refreshed in onCartUpdated.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    val checkoutLiveData: SingleLiveEvent<BasketUi> = SingleLiveEvent()

    /**
     * A plain MutableLiveData, so it keeps its value: onCartUpdated reads isLoading from it, and
     * the debounced update maps its current value.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    val checkoutStateLiveData: MutableLiveData<ProceedCheckoutUi> = MutableLiveData()

    /**
     * Only null is posted here, from the branches of updateGiftCardMessage and proceedToCheckout
     * that show no gift card message.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    val clearCouponLiveData: SingleLiveEvent<Boolean?> = SingleLiveEvent()

    /**
     * First is the formatted gift card balance, second the formatted pre-credit total.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    val giftCardMessageLiveData: SingleLiveEvent<Pair<String, String>> = SingleLiveEvent()

    /**
     * Carries a discount whose threshold is not met, which stops proceedToCheckout.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    val couponLiveData: SingleLiveEvent<CartDiscount> = SingleLiveEvent()

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    val addProductLiveData: SingleLiveEvent<ProductCartItem> = SingleLiveEvent()

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    val addDealLiveData: SingleLiveEvent<DealCartItem> = SingleLiveEvent()

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    val removeProductLiveData: SingleLiveEvent<ProductCartItem> = SingleLiveEvent()

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    val menuItemLiveData: SingleLiveEvent<MenuItem> = SingleLiveEvent()

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    val orderTimeLiveData: SingleLiveEvent<Unit> = SingleLiveEvent()

    /**
     * Positions in the previous row list whose order item has the same content in the new list.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    val indexesLiveData: SingleLiveEvent<List<Int>> = SingleLiveEvent()

    /**
     * Either "pizzas" or "deals", chosen by setCartTypeLabel.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    val cartTypeLiveData: SingleLiveEvent<String> = SingleLiveEvent()

    /**
     * Last cart passed to updateCart; null until then, and reads through it yield null or zero.
     */
    var cart: Cart? = null
    var menuItems: List<MenuItem>? = null
    var loyalty: Loyalty? = null
    /**
     * Copied from the summary's isLoading in onCartUpdated; while true, onItemQuantityChanged
     * drops quantity changes.
     */
    var isProcessing = false

    /**
     * Nullable; each read here treats null as Int.MAX_VALUE, meaning no limit.
     */
    var maxItemQuantity: Int? = Int.MAX_VALUE

    /**
     * Maps the "change_time_button_in_cart" value from the key-value store to a layout; any other
     * value, including a missing one, gives Normal.
     */
    fun getChangeTimeLayoutState(): ChangeTimeLayoutState {
        val changeTimeButtonInCart = optimizelyHelper.getString("change_time_button_in_cart")
        return when (changeTimeButtonInCart) {
            "v1_remove_change_button" -> ChangeTimeLayoutState.RemoveChangeButtonInNormal
            "v2_shift_time_section_to_bottom" -> ChangeTimeLayoutState.MoveChangeButtonInBottom
            else -> ChangeTimeLayoutState.Normal
        }
    }

    /**
     * Cart items are matched on subtitle, the same field onItemQuantityChanged sends as itemId;
     * null when there is no cart or no match.
     */
    fun findCartItemById(id: String): CartItem? {
        return cart?.cartItems?.firstOrNull {
            it.subtitle == id
        }
    }

    /**
     * Counts cart entries sharing this item's imageUrl, so a line with quantity 3 is three
     * matching entries; 0 when there is no cart.
     */
    fun CartItem.countMatchingItems(): Int {
        return cart?.cartItems?.count {
            it.imageUrl == imageUrl
        } ?: 0
    }

    /**
     * Without a store limit the cap falls back to BigDecimal(Double.MAX_VALUE), which no total
     * reaches, so cash is kept. With a cap of 100 and a total of 120, a cash method is cleared.
     */
    fun onCartUpdated(cart: Cart) {
        val maxValueAllowed = dispositionManager.get()?.store?.maxCashOrder ?: BigDecimal(Double.MAX_VALUE)
        val selectedPaymentMethod = checkoutManager.getPaymentMethod()
        if (cart.totals.total > maxValueAllowed && selectedPaymentMethod?.method == "cash") {
            checkoutManager.setPaymentMethod(null)
        }

        // The summary is built after the prices, and isProcessing follows its isLoading,
        // defaulting to false when it is null.
        checkoutLiveData.value = basketUiMapper.map(cart)
        checkoutStateLiveData.value = proceedCheckoutHelper.createSummary(cart)
        isProcessing = checkoutStateLiveData.value?.isLoading ?: false
    }

    /**
     * On success the stored cart is re-mapped without fetching, so rows that depend on the order
     * time are rebuilt from the same cart.
     */
    fun updateOrderTime(time: OrderTime?) {
        loadingState.value = true
        updateOrderTimeUseCase.invoke(viewModelScope, OrderTimeUpdateQuery.Params(time)) { result ->
            result.fold(
                onSuccess = {
                    updateCart(cart, false)
                },
                onFailure = {
                    onError(it)
                }
            )
            // Runs after both outcomes, so the spinner always stops.
            loadingState.value = false
        }
    }

    /**
     * A message is shown only when a gift card amount is applied and the pre-credit total is below
     * the card balance. With a balance of 50, pre-credits of 30 and a gift card amount of 30, the
     * pair is the formatted 50 and 30; otherwise a null clear event is posted.
     */
    fun updateGiftCardMessage() {
        val totals = cart?.totals
        val giftCardBalance = cart?.giftCard?.balance ?: BigDecimal.ZERO
        if (totals != null && totals.giftCard > BigDecimal.ZERO && totals.preCredits < giftCardBalance) {
            giftCardMessageLiveData.value =
                currencyFormatter.formatPrice(giftCardBalance) to currencyFormatter.formatPrice(
                    totals.preCredits
                )
        } else {
            clearCouponLiveData.value = null
        }
    }

    /**
     * The label depends only on whether the cart has a discount, and a null cart gives "deals".
     */
    fun setCartTypeLabel() {
        val cartData = cart
        cartTypeLiveData.value = if (cartData?.discount != null) "pizzas" else "deals"
    }

    /**
     * The checkout event is tracked first, whatever happens after. Then an unmet coupon threshold
     * stops everything, a gift card covering the whole total is handled next, and last comes a
     * gift card that covers only part of it.
     */
    fun proceedToCheckout() {
        val cartData = cart

        analyticInteractor.analytics.track(
            CheckoutDetail(
                hashMapOf<String, Any?>("event_name" to "Proceed to checkout").apply {
                    // Purchase parameters are built from the cart even when it is null.
                    putAll(buildPurchaseParams(analyticInteractor, cartData, null, null))
                }
            )
        )
        cartData?.discount?.let {
            // With the threshold not met, the coupon is emitted and the method returns before any
            // payment logic.
            if (!it.isThresholdMet) {
                couponLiveData.value = it
                return
            }
        }

        // compareTo is used because BigDecimal.equals also compares scale, so 0.00 would not equal
        // BigDecimal.ZERO.
        if (cartData?.giftCard != null && cartData.totals.total.compareTo(BigDecimal.ZERO) == 0) {

            // If cash is already selected, only the gift card message is refreshed. Otherwise the
            // payment methods for the default locale's lower-cased country code are loaded, and
            // SelectCashPaymentAction handles the result.
            if (checkoutManager.getPaymentMethod()?.id == "cash") {
                updateGiftCardMessage()
            } else {
                loadingState.value = true
                getPreferredPaymentsUseCase.invoke(
                    viewModelScope,
                    PaymentMethodsForCountryUseCase.Params(
                        Locale.getDefault().country.lowercase(),
                    ),
                    SelectCashPaymentAction(this),
                )
            }
            // Returning here keeps the partial gift card branch below from also clearing the
            // payment method.
            return
        }

        // A gift card that leaves a balance to pay clears the chosen payment method before the
        // message is shown.
        if (cartData?.giftCard != null) {
            checkoutManager.setPaymentMethod(null)
            updateGiftCardMessage()
        } else {
            clearCouponLiveData.value = null
        }
    }

    /**
     * The cart is captured before the call because updateCart replaces it on success, and the
     * analytics event must describe the coupon that was removed. The callback runs only on
     * success.
     */
    fun removeCoupon(couponId: String, callback: () -> Unit) {
        val cartDataBeforeRemoveCoupon = cart
        loadingState.value = true

        removeCouponFromCartUseCase.invoke(
            viewModelScope,
            RemoveDiscountUseCase.Params(discountId = couponId),
        ) { result ->
            result.fold(
                onSuccess = {
                    updateCart(it, false)
                    onCartUpdated(it)
                    callback()
                    analyticInteractor.analytics.track(
                        CouponBuilder(
                            "Coupon Removed",
                            couponCode = cartDataBeforeRemoveCoupon?.discount?.id,
                            couponValue = cartDataBeforeRemoveCoupon?.discount?.title,
                            discount = cartDataBeforeRemoveCoupon?.totals?.discount,
                            cartId = cartDataBeforeRemoveCoupon?.id
                        ).toEvent()
                    )
                },
                onFailure = {
                    onError(it)
                },
            )
            // Reset after either outcome of the fold.
            loadingState.value = false
        }
    }

    fun removeGiftCard() {
        loadingState.value = true
        // The use case takes no parameters, hence UseCase.None, and on success returns the updated
        // cart.
        removeGiftCardFromCartUseCase.invoke(
            viewModelScope,
            UseCase.None(),
        ) { result ->
            result.fold(
                onSuccess = {
                    updateCart(it, false)
                    onCartUpdated(it)
                },
                onFailure = {
                    onError(it)
                },
            )
            loadingState.value = false
        }
    }

    /**
     * Stores the cart, rebuilds the rows from it with the current menu items, loyalty, quantity
     * cap and layout state, and optionally reports which old rows are still present.
     */
    fun updateCart(
        cart: Cart?,
        notifyItemChanges: Boolean,
    ) {
        this.cart = cart
        val items = cartDetailMapper.buildCartItems(
            cart,
            menuItems,
            loyalty,
            maxItemQuantity ?: Int.MAX_VALUE,
            getChangeTimeLayoutState()
        )
        // Read before the new rows are assigned, otherwise the comparison would be against the new
        // list itself.
        val oldItems = cartItemsLiveData.value
        if (notifyItemChanges) {
            // With old rows [header, A, B] and new rows holding only content equal to A, the
            // result is [1]. Rows that are not order items are never included, and with no
            // previous rows the list is empty.
            indexesLiveData.value = oldItems?.mapIndexed { i, old ->
                if (old is ListItem.OrderItem && items.any {
                        old.isSameContent(it)
                    })
                    i
                else
                    null
            }?.filterNotNull() ?: emptyList()
        }
        // Assigned last, so indexesLiveData fires before the new rows.
        cartItemsLiveData.value = items
    }

    fun onItemQuantityChanged(
        oldItem: ListItem.OrderItem,
        oldCartItem: CartItem,
        newQuantity: Int,
        indexInAdapter: Int
    ) {
        // Changes are dropped while the summary reports loading. An item without a subtitle is
        // sent with an empty id, which findCartItemById will not match to any item that has a
        // subtitle.
        if (isProcessing) return
        updateCartItemEvent.value = UpdateCartItemArg(
            itemId = oldCartItem.subtitle.orEmpty(),
            name = oldItem.name,
            desc = oldItem.desc,
            count = newQuantity,
            maxQuantity = maxItemQuantity ?: Int.MAX_VALUE
        )
    }

    /**
     * Each call replaces the debouncer's onUpdate closure and queues arg; when the delay ends, the
     * closure gets the batch of pending arguments and reads the cart as it is at that moment.
     */
    fun updateCartItemQuantity(arg: UpdateCartItemArg) {
        updateCartItemHelper.onUpdate = { args ->
            val cartItemsToBeAdded = mutableListOf<CartItem>()
            val cartItemsToBeRemoved = mutableListOf<CartItem>()
            args.forEach { arg ->
                val oldCartItem = findCartItemById(arg.cartItemId)
                val cart = cart
                // Arguments whose id matches no cart item are skipped without any event.
                if (oldCartItem != null) {
                    val currentCartQuantity = oldCartItem.countMatchingItems()
                    val targetQuantity = arg.quantity

                    // The entry's position in the cart is sent as the analytics index; it is 0
                    // when there is no cart.
                    val oldQt = cart?.cartItems?.indexOf(oldCartItem) ?: 0

                    // For example, 3 entries with a target of 1 gives -2, so two entries are
                    // removed. A target of 5 gives 2, so two copies are added. A delta of zero
                    // matches neither branch and adds nothing.
                    val delta = targetQuantity - currentCartQuantity
                    when {
                        delta < 0 -> {
                            // takeLast removes the newest matching entries; if fewer than -delta
                            // match, all of them are taken.
                            val itemsToBeRemoved = cart?.cartItems?.filter {
                                it.imageUrl == oldCartItem.imageUrl
                            }?.takeLast(-delta) ?: emptyList()
                            cartItemsToBeRemoved.addAll(itemsToBeRemoved)

                            // Reports the number of entries removed, which is -delta, together
                            // with the current cart size.
                            analyticInteractor.analytics.track(
                                RemoveFromCart(
                                    hashMapOf<String, Any?>(
                                        "event_name" to "remove_from_cart",
                                        "item_id" to oldCartItem.cartItemKey(),
                                        "item_name" to oldCartItem.title,
                                        "price" to oldCartItem.originalPrice?.displayValue,
                                        "item_category" to oldCartItem.type,
                                        "item_variant" to oldCartItem.productCartKey(),
                                        "index" to oldQt,
                                        "quantity" to -delta,
                                        "occasion" to analyticInteractor.deliveryType(),
                                        "store_id" to analyticInteractor.storeCode(),
                                        "customer_id" to analyticInteractor.userId(),
                                        "cart_id" to null,
                                        "user_status" to analyticInteractor.loginStatus(),
                                        "firstName" to analyticInteractor.userFirstName(),
                                        "lastName" to analyticInteractor.userLastName(),
                                        "email" to analyticInteractor.userEmail(),
                                        "dateOfBirth" to null,
                                        "platform_language" to analyticInteractor.languageCode(),
                                        "platform_country" to analyticInteractor.marketCurrency(),
                                        "homeCity" to null,
                                        "phone" to analyticInteractor.userPhoneNumber(),
                                        "gender" to analyticInteractor.userGender(),
                                        "is_receive_marketing" to analyticInteractor.marketingOptIn(),
                                        "customer_status" to analyticInteractor.customerType(),
                                        "cart_size" to cart?.cartItems?.size,
                                    )
                                )
                            )

                            // A second event is sent only when the target is zero, which means the
                            // line is removed entirely.
                            if(arg.quantity == 0){
                                analyticInteractor.analytics.track(
                                    ProductView(
                                        hashMapOf<String, Any?>("event_name" to "Remove From Cart").apply {
                                            putAll(analyticInteractor.buildCartItemEvent(oldCartItem, -delta))
                                        }
                                    )
                                )
                            }
                        }
                        delta > 0 -> {
                            // The same cart item object is queued delta times, one per unit to
                            // add.
                            repeat(delta) {
                                cartItemsToBeAdded.add(oldCartItem)
                            }

                            // Reports delta as the quantity added, with the item's position in the
                            // cart as the index.
                            analyticInteractor.analytics.track(
                                AddToCartBuilder(
                                    "add_to_cart",
                                    itemId = oldCartItem.cartItemKey(),
                                    itemName = oldCartItem.title,
                                    price = oldCartItem.originalPrice?.displayValue,
                                    itemCategory = oldCartItem.type,
                                    itemVariant = oldCartItem.productCartKey(),
                                    index = oldQt,
                                    quantity = delta,
                                    dispositionType = analyticInteractor.deliveryType(),
                                    hutId = analyticInteractor.storeCode(),
                                    userStatus = analyticInteractor.loginStatus(),
                                    customerId = analyticInteractor.userId(),
                                    firstName = analyticInteractor.userFirstName(),
                                    lastName = analyticInteractor.userLastName(),
                                    email = analyticInteractor.userEmail(),
                                    language = analyticInteractor.languageCode(),
                                    country = analyticInteractor.marketCode(),
                                    phone = analyticInteractor.userPhoneNumber(),
                                    gender = analyticInteractor.userGender(),
                                    isReceiveMarketing = analyticInteractor.marketingOptIn(),
                                    customerStatus = analyticInteractor.customerType()
                                ).build()
                            )

                        }
                    }
                }
            }

            if (cartItemsToBeAdded.isNotEmpty() || cartItemsToBeRemoved.isNotEmpty()) {
                // For immediate local update
                val items = cartDetailMapper.buildItems(cartItemsLiveData.value.orEmpty())
                // The rows and summary update before the server call, so the list reflects the
                // change at once.
                cartItemsLiveData.value = items
                checkoutStateLiveData.value = proceedCheckoutHelper.mapSummary(checkoutStateLiveData.value)

                // Launch the coroutine inside the callback
                viewModelScope.launch {
                    // The coroutine gets the collected lists and performs the add and remove
                    // calls.
                    UpdateQuantityCoroutine(this@CartViewModel, cartItemsToBeAdded, cartItemsToBeRemoved).execute()
                }
            }
        }
        // Keep only the latest update per cart item and restart the debounce delay
        updateCartItemHelper.pendingItems.removeAll(CartItemMatcher(arg))
        // Matching on arg before adding means at most one pending entry per cart item, holding the
        // latest requested quantity.
        updateCartItemHelper.pendingItems.add(arg)
        // Cancelling the children of the helper's scope stops coroutines already started in it,
        // and the scope stays usable for the next update. Removing the
        // callback and posting it again means updateRunnable runs only after delayMillis passes
        // with no newer call.
        updateCartItemHelper.scope.coroutineContext.cancelChildren()
        // The handler is nullable; when it is null nothing is posted and this call never reaches
        // onUpdate.
        updateCartItemHelper.handler?.removeCallbacks(updateCartItemHelper.refreshTask)
        updateCartItemHelper.handler?.postDelayed(updateCartItemHelper.refreshTask, updateCartItemHelper.delayMillis)
    }
}
