/*
 * Implements MenuNavigator as a fragment, and most of its methods turn a menu action into a
 * navigation call on navController(). Product, deal and voucher screens go through
 * navigateIfDestinationExists. Their arguments are wrapped by FragmentParams.toBundle inside a
 * lambda, and their options come from buildTopNavOptions. Delivery, collection and cart go through
 * navigateToDestination with no arguments and with options built with launchSingleTop = true.
 * Because bundles and options are supplied as lambdas, the navigation helpers decide when to build
 * them.
 */
package app.menu4

import ui.base.BaseFragment
import app.support.buildNavOptions
import app.support.buildTopNavOptions
import app.support.navigateIfDestinationExists
import app.support.navigateToDestination
import com.talnenor.universal.R
import com.talnenor.universal.common.FragmentParams
import com.talnenor.universal.domain.model.Coupon
import com.talnenor.universal.domain.model.DealCartItem
import com.talnenor.universal.domain.model.MenuItem
import com.talnenor.universal.domain.model.PizzaVariantOffer
import com.talnenor.universal.domain.model.ProductCartItem
import com.talnenor.universal.feature.menu.deal.TalmeNoFragmentParam
import com.talnenor.universal.feature.menu.product.ProductDetailFragmentParam

class MenuNavigatorImpl2 : BaseFragment(), MenuNavigator {

    /**
     * The first id sent is the offer id when an offer is given, otherwise the menu item's product
     * id; the second value is the offer id or null. For example, an offer with id "o1" sends
     * ("o1", "o1"), and no offer sends (product id, null).
     */
    override fun openPizzaVariant(menuItem: MenuItem, offer: PizzaVariantOffer?) = navigateIfDestinationExists(navController(),
        destinationId = R.id.action_to_pizzaDetailFragment,
        argumentsProvider = { FragmentParams.toBundle(ProductDetailFragmentParam.MenuCustomise(offer?.id ?: menuItem.product.id, offer?.id)) },
        navOptionsProvider = { buildTopNavOptions() }
    )

    override fun editPizzaCartItem(productCartItem: ProductCartItem) {
    }

    override fun editProductCartItem(productCartItem: ProductCartItem) {
    }

    override fun openTalmeNo(menuItem: MenuItem) = navigateIfDestinationExists(navController(),
        destinationId = R.id.action_to_talmeNoFragment,
        argumentsProvider = { FragmentParams.toBundle(TalmeNoFragmentParam.MenuCustomise(menuItem.product.id)) },
        navOptionsProvider = { buildTopNavOptions() }
    )

    override fun editDealCartItem(dealCartItem: DealCartItem) {
    }

    /**
     * Uses the same MenuCustomise parameter as openPizzaVariant but targets the non-pizza detail
     * screen and never sends an offer id, so the second value is always null.
     */
    override fun openMenuItemDetail(menuItem: MenuItem) = navigateIfDestinationExists(navController(),
        destinationId = R.id.action_to_nonPizzaDetailFragment,
        argumentsProvider = { FragmentParams.toBundle(ProductDetailFragmentParam.MenuCustomise(menuItem.product.id, null)) },
        navOptionsProvider = { buildTopNavOptions() }
    )


    /**
     * Opens the same deal builder as openTalmeNo, but from the voucher code and deal id.
     */
    override fun openDealVoucher(coupon: Coupon.Deal) = navigateIfDestinationExists(navController(),
        destinationId = R.id.action_to_talmeNoFragment,
        argumentsProvider = { FragmentParams.toBundle(TalmeNoFragmentParam.VoucherCustomise(coupon.code, coupon.dealId, null)) },
        navOptionsProvider = { buildTopNavOptions() }
    )

    /**
     * launchSingleTop asks Navigation to reuse a destination that is already on top of the back
     * stack instead of adding another copy; no arguments are sent.
     */
    override fun openDelivery() = navigateToDestination(navController(),
        destinationId = R.id.global_action_to_delivery_zipcode,
        navOptionsProvider = { buildNavOptions(launchSingleTop = true) }
    )

    override fun openCollection() = navigateToDestination(navController(),
        destinationId = R.id.global_action_to_collection,
        navOptionsProvider = { buildNavOptions(launchSingleTop = true) }
    )

    override fun openCart()  = navigateToDestination(navController(),
        destinationId = R.id.action_to_CartFragment,
        navOptionsProvider = { buildNavOptions(launchSingleTop = true) }
    )

}
