/*
 * Coupon screen navigation contract: open the cart or a deal, on top of tab selection.
 */
package app.coupon

import app.tabs.TabSelectionListener
import com.talnenor.universal.domain.model.Coupon

interface CouponNavigator: TabSelectionListener {

    fun openCart()
    fun selectDeal(coupon: Coupon.Deal)
}
