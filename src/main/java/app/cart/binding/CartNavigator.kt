/*
 * Implements cart.CartNavigator as a fragment that sends the user from the cart to the menu, a
 * product detail screen, a deal screen, coupon entry or gift card entry through navController().
 * Each route packs a param object into a Bundle with FragmentParams.toBundle. Customisations
 * already in the cart are rebuilt into a CustomiseToppingParam by buildToppingParam, which sorts a
 * ProductCart's options with the filter objects in this package. Most routes pass
 * buildTopNavOptions with no pop-up target, while the menu route pops the current entry before it
 * decides whether to navigate at all.
 */
package app.cart.binding

import ui.base.BaseFragment
import app.support.buildNavOptions
import app.support.buildTopNavOptions
import app.support.navigateIfDestinationExists
import app.support.navigateToDestination
import com.talnenor.universal.R
import com.talnenor.universal.common.FragmentParams
import com.talnenor.universal.domain.model.DealCartItem
import com.talnenor.universal.domain.model.MenuItem
import com.talnenor.universal.domain.model.ProductCart
import com.talnenor.universal.domain.model.ProductCartItem
import com.talnenor.universal.feature.menu.MenuFragmentParam
import com.talnenor.universal.feature.menu.deal.TalmeNoFragmentParam
import com.talnenor.universal.feature.menu.product.ProductDetailFragmentParam
import com.talnenor.universal.presentation.fragmentparam.CustomiseDealOptionParam
import com.talnenor.universal.presentation.fragmentparam.CustomiseToppingParam

/**
 * Holds no state of its own, so every navigation reads the live controller through navController()
 * at call time.
 */
class CartNavigator : BaseFragment(), cart.CartNavigator {

    /**
     * Applies one ToppingItemMapper over the cart's options to each filter in turn, so every group
     * comes from the same ProductCart. Free and paid additions are split by price, and removals
     * are collected apart from them.
     */
    private fun buildToppingParam(appliedCart: ProductCart): CustomiseToppingParam {
        val filterByCurrent = ToppingItemMapper(appliedCart)
        val removeTopping = filterByCurrent.invoke(ToppingRemoveFilter)
        val paidToppings = filterByCurrent.invoke(PaidToppingAddFilter)
        val freeToppings = filterByCurrent.invoke(FreeToppingAddFilter)
        // Only the first cheese match is kept, and this line expects at least one; on an empty
        // result, first() throws.
        val cheese = filterByCurrent.invoke(CheeseOptionFilter).first()
        // Sauce, like cheese, is single-valued: the first match is taken, and a cart with no sauce
        // option fails here.
        val sauce = filterByCurrent.invoke(SauceOptionFilter).first()
        // Dips stay a whole list, so zero or many are allowed.
        val dips = filterByCurrent.invoke(DipOptionFilter)
        return CustomiseToppingParam(freeToppings, removeTopping, paidToppings, sauce, cheese, dips)
    }

    /**
     * A null menuItemId means "just show the menu", and a non-null one asks the menu to open that
     * item.
     */
    override fun navigateToMenu(menuItemId: String?) {
        // The current entry is popped before the check below, so the label tested is the screen
        // under the cart.
        navController().popBackStack()
        // A label of "MenuFragment" with no item to open means popping alone has already shown the
        // menu.
        val backStackEntry = navController().currentBackStackEntry
        // Already on the menu and no item to open: nothing to do
        if (
            backStackEntry?.destination?.label == "MenuFragment" &&
            menuItemId == null
        ) {
            return
        }

        // Otherwise the global menu action is used, popping up to and including the menu
        // destination so no second menu entry stacks on the old one.
        navigateIfDestinationExists(
            navController(), destinationId = R.id.global_action_to_menu,
            argumentsProvider = {
                FragmentParams.toBundle(
                    MenuFragmentParam(
                        openMenuId = menuItemId,
                        subtype = null,
                    )
                )
            },
            navOptionsProvider = {
                buildNavOptions(
                    popUpToId = R.id.id_destination_menu,
                    popUpToInclusive = true,
                )
            }
        )
    }

    /**
     * Opens coupon entry with no arguments on top of the cart.
     */
    override fun navigateToAddCoupon() = navigateIfDestinationExists(
        navController(), destinationId = R.id.action_to_add_coupon,
        navOptionsProvider = {
            buildTopNavOptions(
                popUpToId = null,
            )
        }
    )

    /**
     * The topping param is built inside the provider lambda, so buildToppingParam runs only if the
     * helper invokes it. Both menuId and variantId are taken from productCart.id.
     */
    override fun navigateToPizzaDetail(productCartItem: ProductCartItem) =
        navigateIfDestinationExists(
            navController(), destinationId = R.id.action_to_pizzaDetailFragment,
            argumentsProvider = {
                FragmentParams.toBundle(
                    ProductDetailFragmentParam.CartCustomise(
                        cartItemId = productCartItem.cartItemId,
                        menuId = productCartItem.productCart.id,
                        variantId = productCartItem.productCart.id,
                        customiseToppingParam = buildToppingParam(productCartItem.productCart)
                    )
                )
            },
            navOptionsProvider = {
                buildTopNavOptions(
                    popUpToId = null,
                )
            }
        )

    /**
     * Unlike the pizza route, no variant id is sent. The same cart-customise param type is used on
     * a different destination.
     */
    override fun navigateToNonPizzaDetail(productCartItem: ProductCartItem) =
        navigateIfDestinationExists(
            navController(), destinationId = R.id.action_to_nonPizzaDetailFragment,
            argumentsProvider = {
                FragmentParams.toBundle(
                    ProductDetailFragmentParam.CartCustomise(
                        cartItemId = productCartItem.cartItemId,
                        menuId = productCartItem.productCart.id,
                        variantId = null,
                        customiseToppingParam = buildToppingParam(productCartItem.productCart)
                    )
                )
            },
            navOptionsProvider = {
                buildTopNavOptions(
                    popUpToId = null,
                )
            }
        )

    /**
     * The price is forwarded unchanged as the points, and no
     * customisations are supplied.
     */
    override fun navigateToTalmeNo(
        dealId: String,
        redeemableId: String,
        price: Int
    ) {
        // Targets the same deal destination as the two methods below, but it identifies the deal
        // by redeemable id and points rather than by a cart item.
        navigateIfDestinationExists(
            navController(), destinationId = R.id.action_to_talmeNoFragment,
            argumentsProvider = {
                FragmentParams.toBundle(
                    TalmeNoFragmentParam.DordaVanCustomise(
                        redeemableId = redeemableId,
                        points = price,
                        menuId = dealId,
                        customiseDealOptionParam = null
                    )
                )
            },
            navOptionsProvider = {
                buildTopNavOptions(
                    popUpToId = null,
                )
            }
        )
    }

    /**
     * Reopens a deal already in the cart, carrying its cart item id so the deal screen can edit
     * that entry.
     */
    override fun navigateToTalmeNoFromCart(dealCartItem: DealCartItem) {
        navigateIfDestinationExists(
            navController(), destinationId = R.id.action_to_talmeNoFragment,
            argumentsProvider = {
                FragmentParams.toBundle(
                    TalmeNoFragmentParam.CartItemCustomise(
                        cartItemId = dealCartItem.cartItemId,
                        menuId = dealCartItem.id,
                        customiseDealOptionParam = dealCartItem.productCarts.map {
                            // Each product inside the deal gets its own option param, kept in the
                            // deal's product order, with toppings rebuilt from that product's cart
                            // options.
                            CustomiseDealOptionParam(
                                productId = it.id,
                                customiseToppingParam = buildToppingParam(it),
                            )
                        }
                    )
                )
            },
            navOptionsProvider = {
                buildTopNavOptions(
                    popUpToId = null,
                )
            }
        )
    }

    /**
     * Starting from the menu, only the product id is sent, with no cart item id and no
     * customisations.
     */
    override fun navigateToTalmeNoFromMenu(menuItem: MenuItem) {
        navigateIfDestinationExists(
            navController(), destinationId = R.id.action_to_talmeNoFragment,
            argumentsProvider = {
                FragmentParams.toBundle(
                    TalmeNoFragmentParam.MenuCustomise(
                        menuId = menuItem.product.id
                    )
                )
            },
            navOptionsProvider = {
                buildTopNavOptions(
                    popUpToId = null,
                )
            }
        )
    }

    /**
     * The only route here that uses navigateToDestination and passes no nav options.
     */
    override fun navigateToAddGiftCard() = navigateToDestination(
        navController(), destinationId = R.id.action_to_add_giftcard
    )
}
