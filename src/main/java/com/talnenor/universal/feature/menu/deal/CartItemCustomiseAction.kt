/*
 * Replaces an existing cart line with the item as it is now customised, running the customise use
 * case and reporting through a CartLoadCallback.
 */
package com.talnenor.universal.feature.menu.deal

import app.caltadex.CartLoadCallback
import app.helpers.ValueHelpers as AppHelpers
import cart.usecase.CustomizeCartItemUseCase
import text.normalizeId

class CartItemCustomiseAction(
    private val fragment: TalmeNoFragment,
    private val param: TalmeNoFragmentParam
) : Function0<Unit> {

    override fun invoke() {
        val viewModel = fragment.viewModel
        // The cast throws ClassCastException unless the param is the CartItemCustomise variant.
        val cartItemId = normalizeId((param as TalmeNoFragmentParam.CartItemCustomise).cartItemId)
        val item = viewModel.caltaDexItem
        // With no item loaded, nothing is sent and the loading flag is left as it was.
        if (item != null) {
            viewModel.loading.value = true
            viewModel.customizeCartItemUseCase.execute(
                AppHelpers.scope(viewModel),
                CustomizeCartItemUseCase.Params(
                    viewModel.cartItemMapper.map(cartItemId, item, viewModel.currentSelections(), viewModel.orderSession.current())
                ),
                CartLoadCallback(viewModel)
            )
        }
    }
}
