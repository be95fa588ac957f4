/*
 * Callback that passes a chosen Coupon.Deal to the tracker's openDealVoucher.
 */
package app.menu4

import com.talnenor.universal.domain.model.Coupon

internal class DealSelectAction(private val viewModel: MenuPageFragment) : (Coupon.Deal) -> Unit {
    override fun invoke(p1: Coupon.Deal) {
        viewModel.tracker.openDealVoucher(p1)
    }
}
