/*
 * Applies a coupon to the cart together with the currently customised deal, sending the mapped
 * selection to the apply-coupon use case.
 */
package com.talnenor.universal.feature.menu.deal

import app.caltadex.CartActionHandler
import app.helpers.ValueHelpers as AppHelpers
import cart.usecase.ApplyCouponUseCase
import text.normalizeId

class VoucherCustomiseAction(
    private val fragment: TalmeNoFragment,
    private val param: TalmeNoFragmentParam
) : Function0<Unit> {

    override fun invoke() {
        val viewModel = fragment.viewModel
        val couponCode = (param as TalmeNoFragmentParam.VoucherCustomise).couponCode
        val item = viewModel.caltaDexItem
        // Without a loaded item, nothing happens.
        if (item != null) {
            viewModel.loading.value = true
            // The use case gets the normalised code, while CartActionHandler receives couponCode
            // exactly as it was passed in.
            viewModel.applyCouponUseCase.execute(
                AppHelpers.scope(viewModel),
                ApplyCouponUseCase.Params(
                    normalizeId(couponCode),
                    viewModel.dealItemSelectMapper.map(item, viewModel.currentSelections(), viewModel.orderSession.current())
                ),
                CartActionHandler(viewModel, couponCode)
            )
        }
    }
}
