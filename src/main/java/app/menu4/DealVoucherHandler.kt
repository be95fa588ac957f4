/*
 * Passes a chosen deal coupon to the menu fragment's controller, which opens the deal voucher
 * screen.
 */
package app.menu4

import com.talnenor.universal.domain.model.Coupon
import com.talnenor.universal.feature.menu.MenuFragment

class DealVoucherHandler(private val fragment: MenuFragment) : Function1<Coupon.Deal, Unit> {
    override fun invoke(couponDeal: Coupon.Deal) = fragment.controller.openDealVoucher(couponDeal)
}
