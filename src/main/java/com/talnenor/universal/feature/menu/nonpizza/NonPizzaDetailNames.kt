/*
 * Gives NonPizzaDetailFragment its own names for the members of NonPizzaDetailViewModel and
 * AnalyticManagement, mostly as one-line extensions that read or write the member they stand for.
 * The detail and the size list are wrapped by nonNull, so observers never receive a null. Two
 * small classes wrap the view model's dip calculator and item mapper for the fragment.
 * applySelectedSize and onToppingChanged chain the view model's own steps in a fixed order: first
 * the selection, then the price label, then analytics.
 */
package com.talnenor.universal.feature.menu.nonpizza

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.caltadex.DipOptionsProvider
import app.mapper.MenuItemSelectMapper
import app.ui.model.CartRow
import app.ui.model.SelectableList
import app.ui.model.SizeUi
import app.ui.model.UiEvents
import com.talnenor.universal.domain.model.MenuItem
import com.talnenor.universal.domain.model.PizzaOption
import com.talnenor.universal.domain.model.Product
import com.talnenor.universal.domain.model.VariantOffer
import com.talnenor.universal.domain.model.menu.CartItemCustomize
import com.talnenor.universal.domain.model.menu.ToppingOptionsSelected
import com.talnenor.universal.presentation.fragmentparam.CustomiseToppingParam
import java.math.BigDecimal
import menudetail.AnalyticManagement
import menudetail.NonPizzaDetailViewModel
import topping.ToppingOptionsMapper

/*
 * The names under which NonPizzaDetailFragment reaches the non-pizza product view model
 * (ProductCustomiseViewModel) and the product analytics: each one is the member it stands for.
 */

/** The values a view sets once they are known (the detail and the sizes are published once loaded). */
private fun <T : Any> LiveData<out T?>.nonNull(): LiveData<T> =
    MediatorLiveData<T>().also { shown -> shown.addSource(this) { value -> if (value != null) shown.value = value } }

/**
 * Every read builds a new MediatorLiveData that forwards only non-null values, so observe the
 * instance you read. A null posted later leaves the last product on screen.
 */
internal val NonPizzaDetailViewModel.menuItem: LiveData<UiEvents> get() = productDetailLiveData.nonNull()
internal val NonPizzaDetailViewModel.priceLabelLiveData: LiveData<CharSequence> get() = titleLiveData
/**
 * Like menuItem, every read builds a new non-null wrapper, here over selectedCrustLiveData.
 */
internal val NonPizzaDetailViewModel.sizeDisplay: LiveData<SelectableList<SizeUi>> get() = selectedCrustLiveData.nonNull()
internal val NonPizzaDetailViewModel.toppingsLiveData: MutableLiveData<List<CartRow>> get() = dipItemsLiveData
internal val NonPizzaDetailViewModel.canAddToppings: LiveData<Boolean> get() = addingLiveData
/**
 * This and loading below are the same loadingEvent: one is exposed read-only, the other as
 * MutableLiveData that callers may set.
 */
internal val NonPizzaDetailViewModel.shouldShowLoading: LiveData<Boolean> get() = loadingEvent
internal val NonPizzaDetailViewModel.loading: MutableLiveData<Boolean> get() = loadingEvent
internal val NonPizzaDetailViewModel.onAddedToCart get() = addToCartEvent
internal val NonPizzaDetailViewModel.onStartCustomise get() = closeEvent
internal val NonPizzaDetailViewModel.analyticManagement: AnalyticManagement get() = analyticInteractor
internal val NonPizzaDetailViewModel.addMenuItemUseCase get() = addItemToCartUseCase
internal val NonPizzaDetailViewModel.customizeCartItemUseCase get() = updateCartItemUseCase
internal val NonPizzaDetailViewModel.itemSelectMapper: MenuItemSelectMapper get() = menuItemSelectMapper
internal val NonPizzaDetailViewModel.toppingOptionsMapper: ToppingOptionsMapper get() = customiseToppingMapper
/**
 * Each read builds a new CartItemMapper around the view model's menuItemSelectMapper.
 */
internal val NonPizzaDetailViewModel.cartItemMapper get() = CartItemMapper(menuItemSelectMapper)
/**
 * Each read builds a new DipQuantities over the view model's dipCalculator.
 */
internal val NonPizzaDetailViewModel.toppingListUpdater get() = DipQuantities(dipCalculator)

/** The product once it is shown (null while it loads). */
internal val NonPizzaDetailViewModel.selectedMenuItem: MenuItem?
    get() = productDetailLiveData.value?.let { currentProduct }

/**
 * This property and the two below read and write the view model's fields directly, with no extra
 * logic.
 */
internal var NonPizzaDetailViewModel.selectedSize: SizeUi?
    get() = selectedCrust
    set(value) { selectedCrust = value }

internal var NonPizzaDetailViewModel.cartSelection: ToppingOptionsSelected?
    get() = selectedToppings
    set(value) { selectedToppings = value }

internal var NonPizzaDetailViewModel.topping: CustomiseToppingParam?
    get() = toppingParam
    set(value) { toppingParam = value }

internal fun NonPizzaDetailViewModel.selectedOffer(): VariantOffer? = findSelectedOffer()
internal fun NonPizzaDetailViewModel.selectedDipOption(): PizzaOption.DipOption? = findDipOption()
internal fun NonPizzaDetailViewModel.currentToppingParam(): CustomiseToppingParam? = buildCustomiseToppingParam()
internal fun NonPizzaDetailViewModel.extractSelectedToppingWeight() = applyToppingSelection()
/**
 * Wraps the product of currentProduct and builds a new holder on every call.
 */
internal fun NonPizzaDetailViewModel.requireParam() = SelectedProduct(currentProduct.product)

/** A size was chosen: the dips of that size's offer and the price follow it. */
internal fun NonPizzaDetailViewModel.applySelectedSize() {
    // The selection for the chosen size is applied before the price label is refreshed.
    applyToppingSelection()
    updatePriceLabel()
}

/** A dip's quantity changed: the chosen dips and the price follow the list. */
internal fun NonPizzaDetailViewModel.onToppingChanged(dip: CartRow.DipItem) {
    // The topping param is rebuilt from the current dip list after each change.
    toppingParam = buildCustomiseToppingParam()
    // If no param can be built, the earlier selectedToppings are cleared rather than left in
    // place.
    if (toppingParam == null) selectedToppings = null
    applyToppingSelection()
    updatePriceLabel()
    // The dip change is tracked last, after the selection and the price have been updated.
    trackDipChange(dip)
}

internal class SelectedProduct(val item: Product)

/** Raises or lowers a dip's quantity in the list of dips. */
internal class DipQuantities(private val dips: DipOptionsProvider) {
    /**
     * Both methods pass the dip and the whole list to the provider and return whatever it returns.
     */
    fun increase(dip: CartRow.DipItem, list: List<CartRow>) = dips.addDipSelection(dip, list)
    fun decrease(dip: CartRow.DipItem, list: List<CartRow>) = dips.removeDipSelection(dip, list)
}

/** The cart item that a customisation of an item already in the cart becomes. */
internal class CartItemMapper(private val select: MenuItemSelectMapper) {
    /**
     * Keeps the existing cart item id and pairs it with a freshly mapped selection of item, offer
     * and toppings.
     */
    fun toCartItem(cartItemId: String, item: MenuItem, offer: VariantOffer?, selection: ToppingOptionsSelected?) =
        CartItemCustomize(cartItemId, select.map(item, offer, selection))
}

internal fun ToppingOptionsMapper.toSelected(option: PizzaOption, param: CustomiseToppingParam) =
    getSelectedOptions(option, param)

internal fun MenuItemSelectMapper.toItemSelect(item: MenuItem, offer: VariantOffer?, selected: ToppingOptionsSelected?) =
    map(item, offer, selected)

/**
 * Each of these is a one-line pass-through to the AnalyticManagement member named on its right.
 */
internal fun AnalyticManagement.trackEventClose() = trackProductExit()
internal fun AnalyticManagement.trackEventSelectItem(item: MenuItem, dealId: String?) = trackDetailsView(item, dealId)
internal fun AnalyticManagement.trackEventCustomiseDeal(item: MenuItem?, offer: VariantOffer?, price: BigDecimal?) =
    trackAddToDeal(item, offer, price)
internal val AnalyticManagement.tracker get() = analytics
internal fun AnalyticManagement.variantName(offer: VariantOffer?) = getVariantName(offer)

/**
 * The label shown for a size is its name, which may be null.
 */
internal val SizeUi.label: String? get() = name
