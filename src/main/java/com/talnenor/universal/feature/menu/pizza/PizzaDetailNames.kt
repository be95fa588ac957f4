package com.talnenor.universal.feature.menu.pizza

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.caltadex.CustomisePizzaViewModel
import app.caltadex.ProductAnalyticsTracker
import app.mapper.MenuItemSelectMapper
import app.ui.model.UiEvents
import com.talnenor.universal.domain.model.MenuItem
import com.talnenor.universal.domain.model.VariantOffer
import com.talnenor.universal.domain.model.menu.CartItemCustomize
import com.talnenor.universal.domain.model.menu.ToppingOptionsSelected
import com.talnenor.universal.presentation.fragmentparam.CustomiseToppingParam
import android.widget.TextView
import app.binding.AppCompatImageTextBinding
import com.talnenor.universal.domain.model.PizzaVariantOffer
import com.talnenor.universal.widget.CustomNotificationLayout
import java.math.BigDecimal
import talmeno.TalmeNoNavigator
import topping.ToppingListMapper
import ui.span.SpanSource
import ui.span.SpannableBuilder
import storage.KeyValueStore

/*
 * The names under which PizzaDetailFragment reaches the pizza view model (CustomisePizzaViewModel)
 * and the product analytics: each one is the member it stands for.
 */

/** The values a view sets once they are known (the detail is published once loaded). */
private fun <T : Any> LiveData<out T?>.nonNull(): LiveData<T> =
    MediatorLiveData<T>().also { shown -> shown.addSource(this) { value -> if (value != null) shown.value = value } }

internal val CustomisePizzaViewModel.uiEvents: LiveData<UiEvents> get() = productDetailLiveData.nonNull()
internal val CustomisePizzaViewModel.totalPrice: LiveData<CharSequence> get() = titleLiveData
internal val CustomisePizzaViewModel.loading get() = loadingEvent
internal val CustomisePizzaViewModel.showProgress get() = loadingEvent
internal val CustomisePizzaViewModel.buttonEnabled: LiveData<Boolean> get() = addingLiveData
internal val CustomisePizzaViewModel.addToCartUseCase get() = addItemToCartUseCase
internal val CustomisePizzaViewModel.cartItemMapper: MenuItemSelectMapper get() = menuItemSelectMapper
internal val CustomisePizzaViewModel.cartItemUpdateMapper get() = CartItemUpdateMapper(menuItemSelectMapper)
internal val CustomisePizzaViewModel.menuTracker: ProductAnalyticsTracker get() = analyticInteractor
internal val CustomisePizzaViewModel.uiPrefs: KeyValueStore get() = optimizelyHelper
internal val CustomisePizzaViewModel.isVerticalScrollLayout: Boolean get() = isVerticalScrollLayout()
internal val CustomisePizzaViewModel.customisation: ToppingOptionsSelected? get() = selectedToppings

/** The toppings chosen on the topping screen come back to the pizza: its choices and price follow them. */
internal fun CustomisePizzaViewModel.onSaveCustomiseTopping(param: CustomiseToppingParam) = applyToppingParam(param)

/** The price of the pizza as customised, which the deal customisation reports. */
internal fun CustomisePizzaViewModel.currentCustomisation(): BigDecimal? = calculateTotalPrice()

internal fun CustomisePizzaViewModel.findSelectedVariantOffer(): VariantOffer? = getSelectedVariantOffer()

/** A flag of the layout store is on when the store holds it. */
internal fun KeyValueStore.isEnabled(key: String): Boolean = hasKey(key)

/** The cart item that a customisation of a pizza already in the cart becomes. */
internal class CartItemUpdateMapper(private val select: MenuItemSelectMapper) {
    fun map(cartItemId: String, item: MenuItem, offer: VariantOffer?, selection: ToppingOptionsSelected?) =
        CartItemCustomize(cartItemId, select.map(item, offer, selection))
}

/** The detail view of a pizza, opened from the menu or for a deal. */
internal fun ProductAnalyticsTracker.trackViewItem(item: MenuItem, dealId: String?) = trackDetailsView(item, dealId)

internal fun ProductAnalyticsTracker.trackClose() = trackProductExit()

internal fun ProductAnalyticsTracker.trackCustomiseDealItem(item: MenuItem?, offer: VariantOffer?, price: BigDecimal?) =
    trackAddToDeal(item, offer, price)

/** The option of a deal that this pizza fills is its size and crust variant. */
internal val PizzaVariantOffer.productId: String get() = id

/** The deal customisation is done: back to the deal builder. */
internal fun TalmeNoNavigator.finishCustomisation() = navigateToTalmeNo()

/** Gives each occurrence of [text] the [styles]. */
internal fun SpannableBuilder.setSpans(text: CharSequence?, vararg styles: SpanSource) = applySpansToMatches(text, *styles)

internal fun CustomNotificationLayout.setOnCloseClick(action: () -> Unit) {
    onCloseClick = action
}

/** The add-to-cart bar's line under the button that describes the toppings. */
internal val AppCompatImageTextBinding.tvCustomiseToppings: TextView get() = primaryView as TextView

/** The topping list after a header is expanded or collapsed. */
internal fun ToppingListMapper.calculate(isChecked: Boolean, isDefault: Boolean) = toToppingListForState(isChecked, isDefault)
