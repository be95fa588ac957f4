/*
 * Declares the menu's navigation targets on top of tab selection. It covers opening menu items,
 * pizza variants and deals, editing product, pizza and deal cart items, opening a deal voucher,
 * and moving to the cart, collection or delivery. MenuNavigatorImpl maps each target to a
 * navigation action.
 */
package app.menu4

import app.tabs.TabSelectionListener
import com.talnenor.universal.domain.model.Coupon
import com.talnenor.universal.domain.model.DealCartItem
import com.talnenor.universal.domain.model.MenuItem
import com.talnenor.universal.domain.model.PizzaVariantOffer
import com.talnenor.universal.domain.model.ProductCartItem

interface MenuNavigator : TabSelectionListener {

    fun openMenuItemDetail(menuItem: MenuItem)

    fun editProductCartItem(item: ProductCartItem)

    fun openPizzaVariant(menuItem: MenuItem, offer: PizzaVariantOffer?)

    fun editPizzaCartItem(item: ProductCartItem)

    fun openTalmeNo(menuItem: MenuItem)

    fun editDealCartItem(item: DealCartItem)

    fun openDealVoucher(coupon: Coupon.Deal)

    fun openCart()

    fun openCollection()

    fun openDelivery()
}
