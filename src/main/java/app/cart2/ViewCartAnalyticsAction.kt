/*
 * Runs when the maximum item quantity arrives, carrying the cart result loaded earlier in the
 * refresh chain. It stores the quantity and sends cart_screen or view_cart, depending on whether
 * the cart has items. It then sends a cart view event whose name comes from the shared flag, and
 * clears that flag. It builds the cart list to spot an unmet minimum delivery value, redraws the
 * cart, starts the up-sell and loyalty loads and publishes a checkout summary. A failed quantity
 * lookup only reports the error and clears loading.
 */
package app.cart2

import androidx.lifecycle.viewModelScope
import app.event.CartScreenMessage
import app.event.CartView
import app.event.ViewCartListEvent
import app.analytics.events2.buildCartItemParams
import app.helpers.emptyIfNull
import app.ui.model.ListItem
import app.usecase.UseCase
import extensions.orDefault
import extensions.orZero
import com.talnenor.universal.domain.model.Cart
import com.talnenor.universal.domain.model.CartItem
import com.talnenor.universal.domain.model.DealCartItem
import com.talnenor.universal.domain.model.ProductCartItem
import kotlin.jvm.internal.Ref
import org.json.JSONArray

/**
 * cartRef may hold a failed load; getOrNull then yields null, and everything below proceeds as if
 * there were no cart.
 */
internal class ViewCartAnalyticsAction(
    private val viewModel: CartViewModel,
    private val cartRef: Result<Cart>,
    private val shouldSendCartViewEventRef: Ref.BooleanRef
) : (Result<Int>) -> Unit {
    override fun invoke(result: Result<Int>) {
        val throwable = result.exceptionOrNull()
        if (null == throwable) {
            val maxItemQuantity = result.getOrThrow()
            // The same value is also passed directly to buildCartItems below.
            viewModel.maxItemQuantity = maxItemQuantity
            // cart_screen event for an empty cart, view_cart event otherwise
            val cartItems = cartRef.getOrNull()
                ?.cartItems

            // A failed cart result and an empty item list both land here; min_delivery and
            // variance are sent as explicit nulls.
            if (cartItems.isNullOrEmpty()) {
                viewModel.analyticInteractor.analytics.track(
                    CartScreenMessage(
                        hashMapOf<String, Any?>(
                            "event_name" to "cart_screen",
                            "message" to "no items in cart",
                            "min_delivery" to null,
                            "variance" to null
                        )
                    )
                )
            } else {
                viewModel.analyticInteractor.analytics.track(
                    ViewCartListEvent(
                        hashMapOf<String, Any?>(
                            "event_name" to "view_cart",
                            "items" to buildCartItemParams(viewModel.analyticInteractor, cartItems)
                        )
                    )
                )
            }

            // Cart view event: fires on the first call, or when the cart has a discount, a gift card or items
            val cart: Cart? = cartRef.getOrNull()
            val isFirstCall = shouldSendCartViewEventRef.element
            // Example: on a later pass with no discount, no gift card and no items, no cart view
            // event is sent; on the first pass it is sent even with no cart.
            if (isFirstCall
                || (cart != null && (cart.discount != null || cart.giftCard != null || cart.cartItems.isNotEmpty()))) {
                val eventName = if (isFirstCall) "View Cart" else " Update Cart"

                // Items with the same key are merged into one line carrying their count as quantity
                val groupedItems: List<CartItem>? = cart?.cartItems
                    ?.groupBy { it.imageUrl }
                    ?.mapNotNull { (_, items) ->
                        when (val first = items.first()) {
                            is ProductCartItem -> first.withQuantity(items.size)
                            is DealCartItem -> first.copyWithQuantity(items.size)
                            else -> null
                        }
                    }

                // The grouping above keys on imageUrl and sets quantity to the number of merged
                // entries, not to their summed quantities. It also drops entries that are neither
                // product nor deal items. Each array below gets one element per grouped item, so
                // index i describes the same item in all of them.
                val itemNames = JSONArray()
                val itemIds = JSONArray()
                val prices = JSONArray()
                val categories = JSONArray()
                val quantities = JSONArray()
                val toppings = JSONArray()
                val extraCheese = JSONArray()
                val crusts = JSONArray()
                val sizes = JSONArray()
                groupedItems?.forEach { item ->
                    val toppingNames = ArrayList<String>()
                    itemNames.put(emptyIfNull(item.title))
                    itemIds.put(emptyIfNull(item.id))
                    prices.put(item.originalPrice.displayValue.orZero())
                    categories.put(emptyIfNull(item.type))
                    quantities.put(item.quantity.orDefault(0))

                    var crustName = ""
                    var sizeName = ""
                    // Deal items have no options here, so their crust, size and topping entries
                    // stay empty.
                    val options = (item as? ProductCartItem)?.productCart?.options
                    if (options != null) {
                        for (option in options) {
                            val optionType = option.type
                            if (optionType == "crust") {
                                // Example: id "pan-large" with crust "pan" gives size "large". An
                                // id without "pan-" yields the whole id as size, and with several
                                // crust options the last one wins.
                                crustName = emptyIfNull(option.id)
                                // The size is the part of the item id after "<crust>-"
                                sizeName = item.id.split(crustName + "-").last()
                            } else if (optionType == "topping" && option.action == "add") {
                                // Only added toppings count toward the topping list and the cheese
                                // flag.
                                toppingNames.add(emptyIfNull(option.id))
                            }
                        }
                    }
                    crusts.put(crustName)
                    sizes.put(sizeName)
                    toppings.put(toppingNames.joinToString("_"))
                    // True when any added topping id contains "cheese" in any letter case.
                    extraCheese.put(toppingNames.any { it.contains("cheese", ignoreCase = true) })
                }

                // With null totals, discount and total are sent as null; the coupon flag only
                // tracks whether a discount object exists.
                val params = hashMapOf<String, Any?>(
                    "cart_id" to cart?.id,
                    "occasion" to viewModel.analyticInteractor.occasion(),
                    "Coupon/offer applied" to (cart?.discount != null),
                    "Discount Amount" to cart?.totals?.discount,
                    "Total Cart Value" to cart?.totals?.total,
                    "item_name" to itemNames,
                    "item_id" to itemIds,
                    "price" to prices,
                    "Product Category" to categories,
                    "quantity" to quantities,
                    "Topping" to toppings,
                    "Extra Chesse" to extraCheese,
                    "Size" to sizes,
                    "Crust" to crusts
                )
                val eventParams = hashMapOf<String, Any?>("event_name" to eventName)
                eventParams.putAll(params)
                viewModel.analyticInteractor.analytics.track(CartView(eventParams))
            }
            // Cleared after each successful pass, whether or not an event fired, so later passes
            // sharing this ref send the update name or nothing.
            shouldSendCartViewEventRef.element = false

            val mapper = viewModel.cartDetailMapper
            val cart1 = cartRef.getOrNull()
            val menuItems = viewModel.menuItems
            val loyalty = viewModel.loyalty
            // The list is used here only to look for a minimum-value row.
            val list: List<ListItem> = mapper.buildCartItems(cart1, menuItems, loyalty, maxItemQuantity, viewModel.getChangeTimeLayoutState())

            // cart_screen event when the minimum delivery value is not met
            val minimumValueItem = list.firstOrNull { it is ListItem.MinimumValueItem } as ListItem.MinimumValueItem?
            if (minimumValueItem != null) {
                viewModel.analyticInteractor.analytics.track(
                    CartScreenMessage(
                        hashMapOf<String, Any?>(
                            "event_name" to "cart_screen",
                            "message" to "minimum delivery not met",
                            "min_delivery" to minimumValueItem.minValue,
                            "variance" to minimumValueItem.variance
                        )
                    )
                )
            }
            // Receives null when the cart load failed.
            viewModel.updateCart(cartRef.getOrNull(), false)
            // Neither load is awaited; each callback stores its data, clears loading and calls
            // updateCart again with this same cart.
            viewModel.getUpSellUseCase.invoke(viewModel.viewModelScope, UseCase.UseCaseCompanion(), CartItemsUpdateCallback(viewModel, cartRef.getOrNull()))
            viewModel.getLoyaltyUseCase.invoke(viewModel.viewModelScope, UseCase.UseCaseCompanion(), LoyaltyUpdateCallback(viewModel, cartRef.getOrNull()))
            viewModel.checkoutStateLiveData.value = viewModel.proceedCheckoutHelper.createSummary(viewModel.cart)
            viewModel.loadingState.value = false
        } else {
            // The flag stays set on this path, so the next successful pass can still send "View
            // Cart".
            viewModel.onError(throwable)
            viewModel.loadingState.value = false
        }
    }
}
