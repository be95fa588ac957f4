package app.caltadex

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.cart.usecase.CartUseCase
import app.coupon2.CouponAnalytics
import app.helpers.joinWithSpace
import app.helpers.toLazyIterable
import app.image.ImageRepository
import app.livedata.SingleLiveEvent
import app.mapper.CartItemCustomizeMapper
import app.mapper.MenuItemSelectMapper
import app.ui.model.DealCustomise
import app.ui.model.CaltaDexItemDetailUi
import app.ui.model.DealOptionUi
import app.ui.model.SelectableList
import app.util.replaceItem
import cart.usecase.AddMenuItemUseCase
import cart.usecase.ApplyCouponUseCase
import cart.usecase.CustomizeCartItemUseCase
import com.talnenor.universal.domain.model.Cart
import com.talnenor.universal.domain.model.CaltaDexItem
import com.talnenor.universal.domain.model.NonPizzaVariantOffer
import com.talnenor.universal.domain.model.PizzaVariantOffer
import com.talnenor.universal.presentation.fragmentparam.CustomiseDealOptionParam
import menu.GetMenuItemUseCase
import pricing.PriceFormatter
import topping.ToppingOptionsMapper
import java.math.BigDecimal

/**
 * ViewModel for managing the state of a deal menu item.
 */
class DealCustomiseViewModel internal constructor(
    internal val updateCartItemUseCase: CustomizeCartItemUseCase,
    private val currencyFormatter: PriceFormatter,
    private val customiseToppingMapper: ToppingOptionsMapper,
    internal val analyticInteractor: ProductAnalyticsTracker,
    internal val getDealDetailUseCase: GetMenuItemUseCase,
    internal val addDealVoucherToCartUseCase: ApplyCouponUseCase,
    internal val redeemHutRewardsUseCase: CartUseCase,
    private val addItemToCartUseCase: AddMenuItemUseCase,
    internal val dealItemDetailUiMapper: DealItemDetailMapper,
    internal val menuItemSelectMapper: MenuItemSelectMapper,
    private val cartItemCustomizeMapper: CartItemCustomizeMapper,
    internal val attributesHelper: ImageRepository,
    internal val couponAnalyticInteractor: CouponAnalytics,
    internal val customiseToppingParamMapper: ToppingParamMapper
) : BaseViewModel() {

    /**
     * While null, addDealToCart does nothing, the analytics calls send a null product, and the
     * total always sums every item instead of only the highest-priced one.
     */
    internal var selectedDeal: CaltaDexItem? = null
    internal var customiseDealOptions: List<CustomiseDealOptionParam>? = null
    internal val dealItemsState = SingleLiveEvent<SelectableList<DealOptionUi>>()

    internal val validationErrors = SingleLiveEvent<Pair<String, Int>>()
    internal val selectedItemState = SingleLiveEvent<Pair<String, Int>?>()
    internal val isLoadingState = SingleLiveEvent<Boolean>()
    internal val basePriceState = MutableLiveData<CaltaDexItemDetailUi>()
    internal val priceText = MutableLiveData<CharSequence>()
    internal val allItemsSelectedState = MutableLiveData<Boolean?>()
    internal val addToCartResult = MutableLiveData<Cart>()
    val updateCartResult = MutableLiveData<Cart>()
    val redeemResult = MutableLiveData<Cart>()
    internal val isProcessingState = SingleLiveEvent<Boolean>()
    val pendingSelectionState = SingleLiveEvent<DealCustomise>()
    val pendingOptionState = SingleLiveEvent<DealCustomise>()
    /**
     * Index into dealItemsState of the item being customised. While null, customiseOption returns
     * without changing anything.
     */
    internal var selectedIndex: Int? = null

    internal fun trackDealItemChange() {
        // Each call recomputes the total from the current list and base price, so both events
        // report the same amount only if no state changes in between.
        analyticInteractor.trackAddToCart(
            item = selectedDeal,
            offerForPrice = null,
            price = calculateTotalPrice()
        )

        analyticInteractor.trackAddToCartEvent(
            item = selectedDeal,
            price = calculateTotalPrice(),
            modifiers = dealItemsState.value
        )
    }

    internal fun addDealToCart() {
        selectedDeal?.let {
            loadingState.value = true
            // The total and selections are captured here, so changes made after this call do not
            // affect the item being added.
            val params = AddMenuItemUseCase.Params(
                menuItemSelect = menuItemSelectMapper.toMenuItemSelect(
                    menuItem = it,
                    totalPrice = calculateTotalPrice(),
                    menuItemSelectedUi = dealItemsState.value
                )
            )

            addItemToCartUseCase(viewModelScope, params) {
                // Analytics fire only on success, and before addToCartResult is posted.
                it.onSuccess { cart ->
                    trackDealItemChange()
                    addToCartResult.value = cart
                }.onFailure { error ->
                    onError(error)
                }
                // Runs after both success and failure, so loading always ends once the call
                // completes.
                loadingState.value = false
            }
        }
    }

    internal fun applyOptionToItem(
        item: DealOptionUi,
        customiseDealOption: CustomiseDealOptionParam
    ): DealOptionUi {
        // Takes the first product that has a variant matching productId. If none matches, the
        // variant, the toppings and the selected product all end up null, and the title and label
        // are built from nulls.
        val productMenuItem = item.productMenuItems.find {
            it.variantOffers?.any { variant ->
                variant.id == customiseDealOption.productId
            } == true
        }
        val variantOffer =
            productMenuItem?.variantOffers?.find { it.id == customiseDealOption.productId }

        val customiseToppingParams = customiseDealOption.customiseToppingParam
        val pizzaOptions = when (variantOffer) {
            is PizzaVariantOffer -> variantOffer.singlePizzaSubMenu?.options
            is NonPizzaVariantOffer -> variantOffer.nonPizzaSubMenu?.options
            else -> null
        }
        // Toppings are resolved only when both the param's toppings and the variant's sub-menu
        // options exist. Otherwise the result is null and adds no cost.
        val selectedOptions = customiseToppingParams?.let { params ->
            pizzaOptions?.let { options ->
                customiseToppingMapper.getSelectedOptionsFromList(
                    options = options,
                    param = params
                )
            }
        }
        val title = joinWithSpace(
            variantOffer?.size?.name,
            productMenuItem?.product?.name
        )
        val content = dealItemDetailUiMapper.buildOfferLabel(
            variantOffer = variantOffer,
            toppingOptionsSelected = selectedOptions,
            isTitle = true
        )
        // The id is kept so that customiseOption can find and replace the original entry by id.
        val updatedItem = DealOptionUi(
            id = item.id,
            title = title,
            content = content,
            isRemoveAble = item.isRemoveAble,
            productMenuItems = item.productMenuItems,
            menuItemSelected = productMenuItem,
            variantOffer = variantOffer,
            toppingOptionsSelected = selectedOptions,
            category = item.category
        )
        return updatedItem
    }

    private fun findHighestPricedItem(list: List<DealOptionUi>): DealOptionUi? {
        // Null unless the deal uses only the highest price. Also null for an empty list. On a tie,
        // the first item with that price wins.
        return if (selectedDeal?.isOnlyUseMaxPrice == true) {
            list.maxByOrNull { item -> getItemPrice(item) }
        } else null
    }

    /**
     * Retrieves the selectable item's price as a [BigDecimal].
     *
     * @param item The selectable item containing pricing information.
     * @return The price as a [BigDecimal].
     */
    private fun getItemPrice(item: DealOptionUi): BigDecimal {
        // Try to get display value in order of preference
        return item.variantOffer?.price?.displayValue
            ?: item.menuItemSelected?.price?.displayValue
            ?: BigDecimal.ZERO
    }

    private fun getToppingsCost(item: DealOptionUi): BigDecimal {
        val toppingOptions = item.toppingOptionsSelected
        // Each added topping costs its price times its quantity, for example 1.50 × 2 = 3.00.
        // Cheese and sauce are counted once, and dips are multiplied by their quantity too.
        val addedSum = toppingOptions?.added?.fold(BigDecimal.ZERO) { acc, top ->
            acc + top.optionOffer.price.displayValue
                .multiply(BigDecimal.valueOf(top.quantity.toLong()))
        } ?: BigDecimal.ZERO
        val cheeseSum = toppingOptions?.cheeseSelected?.price?.displayValue ?: BigDecimal.ZERO
        val sauceSum = toppingOptions?.sauceSelected?.price?.displayValue ?: BigDecimal.ZERO
        val dipsSum = toppingOptions?.dipsSelected?.fold(BigDecimal.ZERO) { acc, dip ->
            acc + dip.optionOffer.price.displayValue.multiply(BigDecimal.valueOf(dip.quantity.toLong()))
        } ?: BigDecimal.ZERO
        return addedSum + cheeseSum + sauceSum + dipsSum
    }

    /**
     * Calculates the total price based on the selected deal item.
     * If the deal only counts the highest-priced item, that item's price
     * is added together with the toppings cost of every item.
     * Otherwise, the price and toppings cost of every item are summed.
     * The base price is added in both cases.
     *
     * @return The total price as a [BigDecimal].
     */
    internal fun calculateTotalPrice(): BigDecimal {
        // Zero until basePriceState is set.
        val basePrice = basePriceState.value?.price ?: BigDecimal.ZERO

        val selectableItems: List<DealOptionUi> = dealItemsState.value?.toList().orEmpty()

        // Example with base 10, item prices 5 and 8, and toppings 1 and 2. Highest-price mode
        // gives 10 + 8 + (1 + 2) = 21. Otherwise the total is 10 + 5 + 1 + 8 + 2 = 26.
        val productPrice = if (selectedDeal?.isOnlyUseMaxPrice == true) {
            val itemPrice = findHighestPricedItem(selectableItems)?.let { getItemPrice(it) }
                ?: BigDecimal.ZERO
            val toppingsCost = selectableItems.fold(BigDecimal.ZERO) { acc, item ->
                acc + getToppingsCost(item)
            }
            itemPrice + toppingsCost
        } else {
            selectableItems.fold(BigDecimal.ZERO) { acc, item ->
                acc + getItemPrice(item) + getToppingsCost(item)
            }
        }

        return basePrice + productPrice
    }

    internal fun refreshPriceState() {
        val currentValue = dealItemsState.value
        // True when every item has a selected product. It is also true
        // for an empty list, and null when there is no list.
        allItemsSelectedState.value = currentValue?.all { it.menuItemSelected != null }
        priceText.value = currencyFormatter.formatPriceOrBlank(calculateTotalPrice())
    }

    /**
     * Sets the deal items to be displayed.
     *
     * This method applies label transformations based on the item with the highest price
     * (if "only use highest paid" is enabled). After updating the content labels, the state
     * is set.
     *
     */
    fun setDealItems(list: SelectableList<DealOptionUi>?) {
        list?.let {
            // Determine the item with the highest price (if applicable)
            val highestPaidItem = findHighestPricedItem(list)

            // Update labels for each item based on whether it is the highest paid one
            highestPaidItem?.let {
                // Labels are changed in place on the existing items. Only the highest-priced item
                // gets the title form. When the deal is not in highest-price mode, labels are left
                // as they are.
                list.forEach { item ->
                    item.content = dealItemDetailUiMapper.buildOfferLabel(
                        variantOffer = item.variantOffer,
                        toppingOptionsSelected = item.toppingOptionsSelected,
                        isTitle = item.id == highestPaidItem.id
                    )
                }
            }
        }

        // Set the updated list in the LiveData state
        dealItemsState.value = list
    }


    /**
     * Handles a user-selected customize deal option.
     *
     * This method:
     * - Applies the option to the item at the selected index and replaces it in the list.
     * - Recalculates pricing and selection state after updating the selectable item.
     */
    fun customiseOption(customiseDealOption: CustomiseDealOptionParam) {
        // Retrieve the index of the item being customized
        val selectableItemIndex = selectedIndex ?: return

        // An out-of-range index leaves the state unchanged.
        val selectableItem = dealItemsState.value?.getOrNull(selectableItemIndex)

        // If an item exists at that index, apply the customization and update the list
        selectableItem?.let {
            val updatedItem = applyOptionToItem(it, customiseDealOption)

            // Going through setDealItems re-runs the highest-price labelling, because the replaced
            // item may now be the most expensive. The price refresh below must run afterwards so
            // that it reads the new list.
            setDealItems(
                dealItemsState.value?.let { dealItems ->
                    toLazyIterable(
                        replaceItem(dealItems, updatedItem) { it.id == updatedItem.id }
                    )
                }
            )

            // Refresh price and selection state
            refreshPriceState()
        }
    }

}
