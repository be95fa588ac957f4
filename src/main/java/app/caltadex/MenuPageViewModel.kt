/*
 * Drives a menu page: it loads a category's menu items, combines them with history deals,
 * last-order rows, the search query and cached images into list rows, and publishes those rows on
 * menuItemsState. Clicks are routed by item type: coupon items apply a discount, CaltaDexItem goes
 * to dealEvent, all-pizza-variant products go to pizzaVariantEvent, and everything else goes to
 * productEvent. Adding to the cart needs an ETA in the timing store; without one, the selection is
 * pushed onto the action queue and menuResetEvent fires. The mutable fields are shared state read
 * by buildMenuItems, so each change to them is followed by a rebuild. Callers set the pending
 * fields before loadMenu, and a successful load consumes them.
 */
package app.caltadex

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.event.AnalyticsEvent
import app.base.BaseViewModel
import app.coupon2.CouponAnalytics
import usecase2.AddDiscountUseCase
import usecase2.ApplyCouponUseCase
import app.store.OrderTimingStore
import app.image.ImageRepository
import app.livedata.SingleLiveEvent
import logging.Logger
import app.market.GetMarketConfigUseCase
import app.navigation.actions.ActionQueue
import app.navigation.actions.AddItemToCart
import app.navigation.actions.OpenMenuDetail
import formatter.RoloFormatter as RoloItemFactory
import app.mapper.MenuItemSelectMapper
import app.ui.model.MenuItem3 as MenuListItem
import app.usecase.UseCase
import cart.usecase.AddMenuItemUseCase
import cartorders.CartItemUseCase
import cartorders.LastOrderQuery
import cartorders.OrderHistoryQuery
import cartorders.ValidateCartDeals
import com.talnenor.universal.domain.model.Cart
import com.talnenor.universal.domain.model.CartResult
import com.talnenor.universal.domain.model.Coupon
import com.talnenor.universal.domain.model.CouponMenuItem
import com.talnenor.universal.domain.model.DealCartItem
import com.talnenor.universal.domain.model.CaltaDexItem
import com.talnenor.universal.domain.model.MenuItem
import com.talnenor.universal.domain.model.PizzaVariantOffer
import com.talnenor.universal.domain.model.ProductCartItem
import com.talnenor.universal.domain.model.ProductMenuItem
import com.talnenor.universal.domain.model.VariantOffer
import com.talnenor.universal.domain.model.orderhistory.LastOrder
import com.talnenor.universal.domain.model.orderhistory.OrderHistory
import com.talnenor.universal.presentation.menu.oneclick.OnChangeSizeCrustArg
import com.talnenor.universal.presentation.model.CategoryUi
import kotlinx.coroutines.launch
import menu.GetMenuItemsUseCase
import menu.MenuFilter
import menu.MenuFilterStore
import java.math.BigDecimal
import com.talnenor.universal.domain.model.MarketConfig
import com.talnenor.universal.domain.model.localisation.Address
import com.talnenor.universal.domain.model.localisation.Disposition

class MenuPageViewModel(
  private val getMenuByCategoryUseCase: GetMenuItemsUseCase,
  val menuItemUiMapper: MenuUiMapper,
  private val dispositionManager: OrderTimingStore,
  val pendingActionHandler: ActionQueue,
  val menuFilterHandler: MenuFilterStore,
  val productAnalyticInteractor: ProductAnalyticsTracker,
  private val attributesHelper: ImageRepository,
  val getOrderHistoryUsecase: OrderHistoryQuery,
  private val roloItemFactory: RoloItemFactory,
  private val lastOrderItemUIMapper: LastOrderItemsMapper,
  private val redeemCouponUseCase: ApplyCouponUseCase,
  val addDiscountUseCase: AddDiscountUseCase,
  val addLastOrderHistoryUseCase: ValidateCartDeals,
  private val addItemToCartUseCase: AddMenuItemUseCase,
  private val menuItemSelectMapper: MenuItemSelectMapper,
  val analyticInteractor: ProductAnalyticsTracker,
  val couponInteractor: CouponAnalytics,
  private val getMarketConfigUseCase: GetMarketConfigUseCase,
  val getLastOrderUseCase: LastOrderQuery,
  val addLastOrderItemToCartUseCase: CartItemUseCase,
) : BaseViewModel() {
  // parameters
  var category: CategoryUi? = null
  /**
   * Matched after a load first against row ids, then against variant offer ids, and cleared as
   * soon as it is read.
   */
  var pendingItemId: String? = null
  /**
   * Passed on as the variant id when the pending item is handled.
   */
  var pendingListName: String? = null
  /**
   * True adds the pending item to the cart; false or null opens it instead.
   */
  var pendingAddToCart: Boolean? = null
  /**
   * Initialised from the filter store when the view model is built.
   */
  var filter: MenuFilter = menuFilterHandler.filter
  var menuItems: List<MenuItem> = emptyList()
  /**
   * Keyed by string and handed to buildMenuUi; each successful load replaces it, with an empty map
   * when the repository returns null.
   */
  var imageCache: HashMap<String, Bitmap> = hashMapOf()
  var orderHistory: OrderHistory? = null
  var lastOrder: LastOrder? = null
  var query: String? = null
  /**
   * Passed to buildHistoryRows together with the history deals.
   */
  var reorder: Boolean = false

  // outputs
  val menuResetEvent: SingleLiveEvent<Unit> = SingleLiveEvent()
  /**
   * Carries the product and the pizza offer whose id matched the requested variant, or null when
   * none matched.
   */
  val pizzaVariantEvent: SingleLiveEvent<Pair<MenuItem, PizzaVariantOffer?>> = SingleLiveEvent()
  /**
   * Unit events here are fired by assigning null.
   */
  val itemNotFoundEvent: SingleLiveEvent<Unit> = SingleLiveEvent()
  val productEvent: SingleLiveEvent<MenuItem> = SingleLiveEvent()
  val menuItemsState: MutableLiveData<List<MenuListItem>> = MutableLiveData()
  val dealLoading: SingleLiveEvent<Boolean> = SingleLiveEvent()
  val dealCoupon: SingleLiveEvent<Coupon.Deal> = SingleLiveEvent()
  val couponLoading: SingleLiveEvent<Boolean> = SingleLiveEvent()
  val menuLoading: SingleLiveEvent<Boolean> = SingleLiveEvent()
  val changeSizeCrustEvent: SingleLiveEvent<OnChangeSizeCrustArg> = SingleLiveEvent()
  val cartState: SingleLiveEvent<Cart> = SingleLiveEvent()
  val dealCartItemEvent: SingleLiveEvent<DealCartItem> = SingleLiveEvent()
  val addProductCartItem: SingleLiveEvent<ProductCartItem> = SingleLiveEvent()
  val editProductCartItem: SingleLiveEvent<ProductCartItem> = SingleLiveEvent()
  val messageEvent: SingleLiveEvent<String> = SingleLiveEvent()
  val dealEvent: SingleLiveEvent<MenuItem> = SingleLiveEvent()

  /**
   * History deal rows are built only in the deals category and only when the history holds at
   * least one deal; last-order rows come whenever lastOrder is set, otherwise empty.
   */
  fun buildMenuItems(): List<MenuListItem> {
    val menu = menuItems
    val deals = if (isDealsCategory()) {
      val hasDeal = orderHistory?.deals?.isNotEmpty() == true
      if (hasDeal) orderHistory!!.run { roloItemFactory.buildHistoryRows(deals, reorder) }
      else emptyList()
    } else emptyList()
    val lastOrderItems = lastOrder?.let { lastOrderItemUIMapper.mapToOrderItems(it, menuItems, isDealsCategory()) }.orEmpty()
    return menuItemUiMapper.buildMenuUi(menu, deals, lastOrderItems, query, imageCache)
  }

  /**
   * Compares the category id with the literal "deals"; a null category gives false.
   */
  fun isDealsCategory() = category?.id == "deals"

  /**
   * True only for a ProductMenuItem whose offers are non-empty and all PizzaVariantOffer; for
   * example, two pizza offers give true, one pizza plus one plain offer gives false, and null
   * offers give false.
   */
  fun hasPizzaVariants(item: MenuItem?): Boolean {
    if (item !is ProductMenuItem) return false
    val offers = item.variantOffers
    return offers?.isNotEmpty() == true && offers.all { it is PizzaVariantOffer }
  }

  /**
   * On failure, clears menuLoading and passes the error to onError. On success, stores the items,
   * tracks view_item_list with product ids and category, reloads images, consults the market
   * config, rebuilds the rows, then handles any pending item.
   */
  fun loadMenu(params: GetMenuItemsUseCase.Params) {
    menuLoading.value = true
    getMenuByCategoryUseCase(viewModelScope, params) { result ->
      result.onFailure { error ->
        if (Logger.treeCount() > 0) Logger.d(null, "load menu failure: $error")
        menuLoading.value = false
        onError(error)
      }
      result.onSuccess { data ->
        menuItems = data
        viewModelScope.launch {
          productAnalyticInteractor.analytics.track(
            AnalyticsEvent(
              hashMapOf(
                "event_name" to "view_item_list",
                "items" to data.map { it.product.id },
                "item_list_name" to category?.name,
                "item_list_id" to category?.id
              )
            )
          )
          // Images are reloaded before the rows are built, so buildMenuItems sees the new cache.
          imageCache = attributesHelper.loadImages() ?: hashMapOf()
          getMarketConfigUseCase(viewModelScope, UseCase.None()) { r ->
            // The market's nutrition text and its order-again rows (order history or last order)
            MarketConfigLoaded(this@MenuPageViewModel)(r)
            r.onSuccess { market ->
              if (market != null) {
                // The last order's first product is added only when one market flag is on and the
                // last order has a coupon or the delivery address has a saved pizza.
                val isAddCouponToMarketEnabled =
                  market.enforceBuyAndReorderSingleCoupon || market.autoAddLoyaltyDeal
                val savedPizza =
                  dispositionManager.get()?.deliveryAddress?.savedPizza ?: false
                val shouldAddToCart =
                  isAddCouponToMarketEnabled && (lastOrder?.coupon != null || savedPizza)
                if (shouldAddToCart) {
                  menuLoading.value = true
                  val params = CartItemUseCase.Params(
                    lastOrder?.products?.firstOrNull() ?: return@onSuccess
                  )
                  addLastOrderItemToCartUseCase(viewModelScope, params) { res ->
                    res.onSuccess {
                      // Rows are rebuilt so the page reflects the item just added.
                      refreshMenuItems()
                      if (Logger.treeCount() > 0) Logger.d(null, "Last Order deal added to the cart")
                    }
                  }
                }
              }
            }
          }
          val loadedMenu = buildMenuItems()
          // The page shows the rows of the loaded menu, and its loading ends.
          menuItemsState.value = loadedMenu
          menuLoading.value = false
          pendingActionHandler.pop()
          // The pending values are copied and cleared before use, so one pending selection is
          // handled at most once.
          val menuId = pendingItemId
          if (menuId != null) {
            val variantId = pendingListName
            val addToCart = pendingAddToCart
            pendingItemId = null
            pendingListName = null
            pendingAddToCart = null

            // With an ETA, the item is found by row id, or else through a variant offer id to its
            // product's row; for example, menuId v2 on product p1 picks row p1. Without an ETA,
            // the selection is queued for replay.
            if (hasDispositionSelected()) {
              // timing and service set, handle menu item selection
              // fall back to the product whose variant has the pending id
              val targetItem = loadedMenu.firstOrNull { (it as? MenuListItem.MenuItemUi)?.id == menuId }
                ?: menuItems.filterIsInstance<ProductMenuItem>()
                  .find { item ->
                    item.variantOffers
                      ?.any { it.id == menuId }
                      ?: false
                  }
                  ?.run { product?.id }
                  .let { productId -> loadedMenu.find { (it as? MenuListItem.MenuItemUi)?.id == productId } }
              if (targetItem != null) {
                // True adds straight to the cart; false or null opens the item; both receive the
                // pending variant id.
                if (addToCart == true) {
                  onProductSelected(targetItem as? MenuListItem.MenuItemUi, variantId)
                } else {
                  onMenuItemClicked(targetItem, variantId)
                }
              } else {
                itemNotFoundEvent.value = null
              }
            } else {
              // timing and service not set, replay selection after disposition selection
              sendAddToCartEvent(
                category?.id,
                menuId,
                variantId,
                addToCart,
                category?.subtype
              )
              menuResetEvent.value = null
            }
          }
        }
      }
    }
  }

  /**
   * Finds the menu item whose product id equals the row id; the offer is the variant whose id
   * equals variantId, or null. Without an ETA, the add is queued as AddItemToCart and the menu is
   * reset.
   */
  fun onProductSelected(productUi: MenuListItem.MenuItemUi?, variantId: String?) {
    val item = menuItems.find { it.product.id == productUi?.id }
    if (item == null) {
      itemNotFoundEvent.value = null
      return
    }
    val offer = (item as? ProductMenuItem)?.variantOffers?.find { it.id == variantId }

    if (hasDispositionSelected()) {
      // loadingState is set here and cleared on both the success and the failure path.
      loadingState.value = true
      addItemToCartUseCase(
        viewModelScope,
        AddMenuItemUseCase.Params(
          menuItemSelectMapper.map(
            item,
            offer,
            null
          )
        )
      ) { result ->
        result.onFailure {
          if (Logger.treeCount() > 0) Logger.d(null, "Failed to add product to cart $item")
          loadingState.value = false
          onError(it)
        }
        result.onSuccess {
          if (Logger.treeCount() > 0) Logger.d(null, "Added product to cart $item")
          // Analytics receives the offer that was added, which may be null.
          analyticInteractor.trackAddToCart(item = item, offerForPrice = offer)
          refreshMenuItems()
          // The cart returned by the use case is posted after the rows are rebuilt.
          cartState.value = it
          loadingState.value = false
        }
      }
    } else {
      sendAddToCartEvent(category?.id, item.product.id, variantId, true, category?.subtype)
      menuResetEvent.value = null
    }
  }

  /**
   * Reports the coupon id and error message to coupon analytics and clears couponLoading; the
   * caller clears loadingState itself.
   */
  fun onCouponRedeemFailure(couponId: String?, error: Throwable) {
    if (Logger.treeCount() > 0) Logger.d(null, error.toString())
    couponInteractor.trackCouponError(couponId, error.message)
    couponLoading.value = false
  }

  /**
   * select_item is tracked before dispatch, even when no item matches. The checks run in order, so
   * a coupon item never reaches the CaltaDexItem or pizza branches.
   */
  fun onMenuItemClicked(item: MenuListItem, variantId: String?) {
    val itemId = (item as? MenuListItem.MenuItemUi)?.id
    val menuItem = menuItems.find { it.product.id == itemId }
    productAnalyticInteractor.trackSelectItem(menuItem, category)
    val selectedItem = menuItems.find { it.product.id == itemId }
    when {
      selectedItem == null -> itemNotFoundEvent.value = null
      selectedItem is CouponMenuItem -> {
        val couponId = selectedItem.product.id
        loadingState.value = true
        addDiscountUseCase(viewModelScope, AddDiscountUseCase.Params(couponId)) { result ->
          result.map { CartResult(it, emptyList<String>()) }.onSuccess {
            if (Logger.treeCount() > 0) Logger.d(null, "Coupon applied $couponId")
            couponInteractor.trackCouponApplied(
              it.cart, it.cart.totals.discount
            )
            // With a null cart, a message is sent only when additionalInfo is non-empty; with an
            // ETA, the cart is posted; otherwise the rows are rebuilt and the coupon product's
            // name becomes the message.
            when {
              it.cart == null -> {
                if (it.additionalInfo?.isNotEmpty() == true) {
                  couponInteractor.trackCouponError(couponId, it.additionalInfo.first())
                  messageEvent.value = it.additionalInfo.first()
                }
              }
              hasDispositionSelected() -> cartState.value = it.cart
              else -> {
                refreshMenuItems()
                messageEvent.value = menuItems.find { it.product.id == couponId }?.run {
                  product.name
                }
              }
            }
            loadingState.value = false
          }
          // The failure path clears loadingState before reporting, since the success branch's
          // reset never runs.
          result.onFailure { error ->
            loadingState.value = false
            onCouponRedeemFailure(couponId, error)
          }
        }
      }
      selectedItem is CaltaDexItem -> dealEvent.value = selectedItem
      hasPizzaVariants(selectedItem) -> {
        // The cast holds because hasPizzaVariants is true only for a ProductMenuItem.
        val offers = (selectedItem as ProductMenuItem).variantOffers
        // A null variantId or an unmatched id leaves the offer null.
        val offer = offers?.filterIsInstance<PizzaVariantOffer>()?.find {
          it.id == variantId
        }
        pizzaVariantEvent.value = Pair(selectedItem, offer)
      }
      else -> productEvent.value = selectedItem
    }
  }

  /**
   * Builds AddItemToCart when addToCart is true and OpenMenuDetail otherwise, with the same ids,
   * and pushes it onto the action queue.
   */
  fun sendAddToCartEvent(
    categoryId: String?,
    menuId: String?,
    variantId: String?,
    addToCart: Boolean?,
    subtype: String?
  ) {
    pendingActionHandler.push(
      if (addToCart == true) AddItemToCart(
        menuId,
        categoryId,
        subtype,
        variantId
      )
      else OpenMenuDetail(menuId, categoryId, subtype, variantId)
    )
  }

  /**
   * Reloads with isRefresh true, using the category's id and subtype; a null category passes null
   * for both.
   */
  fun onCategorySelected(category: CategoryUi?) {
    loadMenu(
      GetMenuItemsUseCase.Params(
        categoryId = category?.id,
        subtype = category?.subtype,
        isRefresh = true
      )
    )
  }

  fun refreshMenuItems() {
    menuItemsState.value = buildMenuItems()
  }

  /**
   * Loads the last orders, whose deals the deals page offers again (all of them or the first
   * ones, as [reorder] says), and rebuilds the rows.
   */
  fun loadReorderHistory() {
    // Failures are only logged, so orderHistory keeps its previous value and the rows stay as they
    // were.
    getOrderHistoryUsecase(viewModelScope, OrderHistoryQuery.Params()) { result ->
      result.onSuccess {
        orderHistory = it
        refreshMenuItems()
      }
      result.onFailure { if (Logger.treeCount() > 0) Logger.d(null, "load order history failure: $it") }
    }
  }

  /**
   * An ETA in the timing store is what counts as a selected disposition, as in CartSummaryMapper.
   */
  fun hasDispositionSelected() = dispositionManager.hasEta()

  /**
   * The offer's display price wins; a null offer or one without a price falls back to the item
   * price. For example, an offer at 12.99 and an item at 9.99 returns 12.99.
   */
  fun getOfferPrice(item: MenuItem, offer: VariantOffer?): BigDecimal {
    val pizzaOfferPrice = offer?.price?.displayValue
    val productOfferPrice = item.price.displayValue

    return pizzaOfferPrice ?: productOfferPrice
  }
}

/**
 * Flags and fields of another version of the program, which this version's market config, delivery
 * address and last order don't carry: they read as off, so the last order is never added to the
 * cart on its own when the menu loads.
 */
private val MarketConfig.enforceBuyAndReorderSingleCoupon: Boolean get() = false
private val MarketConfig.autoAddLoyaltyDeal: Boolean get() = false
/**
 * Only a Delivery disposition yields an address; any other gives null, so savedPizza in loadMenu
 * falls back to false.
 */
private val Disposition.deliveryAddress: Address? get() = (this as? Disposition.Delivery)?.address
private val Address.savedPizza: Boolean get() = false
private val LastOrder.coupon: Coupon? get() = null
