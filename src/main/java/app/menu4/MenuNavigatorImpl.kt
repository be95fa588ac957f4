/*
 * Implements MenuNavigator as a fragment that turns each menu or cart action into a navigation
 * call on its navController. Three detail destinations are shared, one each for non-pizza
 * products, pizzas and deals. A fresh item reaches its destination with a MenuCustomise-style
 * parameter. A cart item uses a LastOrderCustomise parameter carrying its cart item id and a
 * topping selection rebuilt by buildToppingParam. Bundles and nav options are passed as lambdas.
 * The customise screens go through navigateIfDestinationExists, while cart, collection and
 * delivery use navigateToDestination with options that pop up inclusively.
 */
package app.menu4

import ui.base.BaseFragment
import app.support.navigateIfDestinationExists
import app.support.navigateToDestination
import com.talnenor.universal.R
import com.talnenor.universal.common.FragmentParams
import com.talnenor.universal.domain.model.Coupon
import com.talnenor.universal.domain.model.DealCartItem
import com.talnenor.universal.domain.model.MenuItem
import com.talnenor.universal.domain.model.PizzaVariantOffer
import com.talnenor.universal.domain.model.ProductCart
import com.talnenor.universal.domain.model.ProductCartItem
import com.talnenor.universal.feature.menu.deal.TalmeNoFragmentParam
import com.talnenor.universal.feature.menu.product.ProductDetailFragmentParam
import com.talnenor.universal.presentation.fragmentparam.CustomiseDealOptionParam
import com.talnenor.universal.presentation.fragmentparam.CustomiseToppingParam

class MenuNavigatorImpl : BaseFragment(), MenuNavigator {
    /**
     * Starts a fresh customisation of a non-pizza product. The second MenuCustomise value is null
     * here; openPizzaVariant fills that slot with an offer id.
     */
    override fun openMenuItemDetail(menuItem: MenuItem) {
        navigateIfDestinationExists(
            navController = navController,
            destinationId = R.id.action_to_nonPizzaDetailFragment,
            argumentsProvider = { FragmentParams.toBundle(ProductDetailFragmentParam.MenuCustomise(menuItem.product.id, null)) },
            navOptionsProvider = EmptyMenuItemParamProvider
        )
    }

    /**
     * Reopens a cart product on the same non-pizza screen, keyed by the cart's menu id and its
     * cart item id. It passes no variant, and its current options are rebuilt as a topping param.
     */
    override fun editProductCartItem(item: ProductCartItem) {
        navigateIfDestinationExists(
            navController = navController,
            destinationId = R.id.action_to_nonPizzaDetailFragment,
            argumentsProvider = {
                FragmentParams.toBundle(
                    ProductDetailFragmentParam.LastOrderCustomise(
                        menuId = item.productCart.id,
                        cartItemId = item.cartItemId,
                        variantId = null,
                        customiseToppingParam = item.productCart.buildToppingParam()
                    )
                )
            },
            navOptionsProvider = EmptyProductParamProvider
        )
    }

    /**
     * Opens the pizza detail screen. With a null offer the id is null, which gives the same
     * parameter that openMenuItemDetail builds.
     */
    override fun openPizzaVariant(menuItem: MenuItem, offer: PizzaVariantOffer?) {
        navigateIfDestinationExists(
            navController = navController,
            destinationId = R.id.action_to_pizzaDetailFragment,
            argumentsProvider = { FragmentParams.toBundle(ProductDetailFragmentParam.MenuCustomise(menuItem.product.id, offer?.id)) },
            navOptionsProvider = EmptyPizzaVariantParamProvider
        )
    }

    /**
     * Reopens a pizza from the cart on the pizza detail screen with its cart item id and rebuilt
     * toppings.
     */
    override fun editPizzaCartItem(item: ProductCartItem) {
        navigateIfDestinationExists(
            navController = navController,
            destinationId = R.id.action_to_pizzaDetailFragment,
            argumentsProvider = {
                FragmentParams.toBundle(
                    ProductDetailFragmentParam.LastOrderCustomise(
                        cartItemId = item.cartItemId,
                        menuId = item.productCart.id,
                        variantId = item.productCart.id,
                        customiseToppingParam = item.productCart.buildToppingParam()
                    )
                )
            },
            navOptionsProvider = EmptyPizzaParamProvider
        )
    }

    /**
     * Starts a fresh deal customisation on the talmeNo screen using only the product id.
     */
    override fun openTalmeNo(menuItem: MenuItem) {
        navigateIfDestinationExists(
            navController = navController,
            destinationId = R.id.action_to_talmeNoFragment,
            argumentsProvider = { FragmentParams.toBundle(TalmeNoFragmentParam.MenuCustomise(menuItem.product.id)) },
            navOptionsProvider = EmptyDealParamProvider
        )
    }

    /**
     * Reopens a deal from the cart. Each product cart inside it becomes one
     * CustomiseDealOptionParam in the same order. A deal of two pizzas yields two entries, and an
     * empty deal yields an empty list.
     */
    override fun editDealCartItem(item: DealCartItem) {
        navigateIfDestinationExists(
            navController = navController,
            destinationId = R.id.action_to_talmeNoFragment,
            argumentsProvider = {
                FragmentParams.toBundle(
                    TalmeNoFragmentParam.LastOrderCustomise(
                        cartItemId = item.cartItemId,
                        menuId = item.id,
                        customiseDealOptionParam = item.productCarts.map {
                            // Each deal option carries its own topping param, built from that
                            // product cart alone.
                            CustomiseDealOptionParam(
                                productId = it.id,
                                customiseToppingParam = it.buildToppingParam()
                            )
                        }
                    )
                )
            },
            navOptionsProvider = EmptyLastOrderParamProvider
        )
    }

    /**
     * Opens the deal screen from a voucher, passing the coupon code and deal id and leaving the
     * third value null.
     */
    override fun openDealVoucher(coupon: Coupon.Deal) {
        navigateIfDestinationExists(
            navController = navController,
            destinationId = R.id.action_to_talmeNoFragment,
            argumentsProvider = { FragmentParams.toBundle(TalmeNoFragmentParam.VoucherCustomise(coupon.code, coupon.dealId, null)) },
            navOptionsProvider = EmptyVoucherParamProvider
        )
    }

    /**
     * Cart, collection and delivery use navigateToDestination instead of
     * navigateIfDestinationExists, with options from the matching Open*Action lambdas.
     */
    override fun openCart() {
        navigateToDestination(navController,
            R.id.action_to_CartFragment,
            navOptionsProvider = OpenCartAction
        )
    }

    override fun openCollection() {
        navigateToDestination(navController,
            R.id.global_action_to_collection,
            navOptionsProvider = OpenCollectionAction
        )
    }

    override fun openDelivery() {
        navigateToDestination(navController,
            R.id.global_action_to_delivery,
            navOptionsProvider = OpenDeliveryAction
        )
    }

    /**
     * Splits this cart's options into the groups the customise screens expect by invoking the
     * mapper once per filter. The removed, added, free and dips lists keep every match. Cheese and
     * sauce keep only the first match and are null when nothing matches. Going by the two topping
     * filters, an added topping priced 1.50 lands in added, and one priced 0.00 lands in free.
     */
    private fun ProductCart.buildToppingParam(): CustomiseToppingParam {
        val toppingItems = ToppingItemsMapper(this)
        val removed = toppingItems.invoke(ToppingRemovalFilter)
        val added = toppingItems.invoke(ToppingAddedFilter)
        val free = toppingItems.invoke(ZeroPriceToppingFilter)
        val cheese = toppingItems.invoke(CheeseOptionFilter).firstOrNull()
        val sauce = toppingItems.invoke(SauceOptionFilter).firstOrNull()
        val dips = toppingItems.invoke(DipOptionFilter)
        // The arguments are positional, so their order (free, removed, added, sauce, cheese, dips)
        // must follow the constructor, not the order computed above.
        return CustomiseToppingParam(free, removed, added, sauce, cheese, dips)
    }
}
