package app.caltadex

import com.talnenor.universal.domain.model.MenuItem
import com.talnenor.universal.domain.model.PizzaOption
import com.talnenor.universal.domain.model.VariantOffer
import com.talnenor.universal.domain.model.menu.ToppingOptionsSelected
import java.math.BigDecimal
import topping.ToppingDescriber

/*
 * The names under which the pizza detail (CustomisePizzaViewModel, PizzaDetailFragment) reaches
 * the product detail view model and its helpers: each one is the member it stands for.
 */

/** Whether the product was opened from a search (the crusts then start from the first one). */
internal fun ProductDetailViewModel.hasQuery(): Boolean = hasQuery

/** The topping summary; a variant without a topping option has none. */
internal fun ToppingDescriber.describeTopping(topping: PizzaOption.ToppingOption?, selected: ToppingOptionsSelected?): CharSequence =
    topping?.let { describeTopping(it, selected) } ?: ""

internal val CustomisePizzaViewModel.analyticsInteractor: AnalyticsInteractor get() = analyticInteractor
internal fun CustomisePizzaViewModel.findSelectedVariantOffer(): VariantOffer? = getSelectedVariantOffer()
internal fun CustomisePizzaViewModel.findToppingOption(): PizzaOption.ToppingOption? = getToppingOption()

/** The add-to-cart event of a product, with the one unit that an add puts in the cart. */
internal fun ProductAnalyticsTracker.Companion.trackAddToCart(
    interactor: AnalyticsInteractor,
    menuItem: MenuItem?,
    variantOffer: VariantOffer?,
    price: BigDecimal?,
    @Suppress("UNUSED_PARAMETER") quantity: Int,
) = interactor.trackAddToCart(item = menuItem, offerForPrice = variantOffer, price = price)

/** The product view event of the add to cart, with the toppings chosen. */
internal fun ProductAnalyticsTracker.Companion.trackAddToCartEvent(
    interactor: AnalyticsInteractor,
    menuItem: MenuItem?,
    variantOffer: VariantOffer?,
    selectedToppings: ToppingOptionsSelected?,
    selectedOption: PizzaOption.ToppingOption?,
    price: BigDecimal?,
) = interactor.trackAddToCartEvent(menuItem, variantOffer, selectedToppings, selectedOption, price)
