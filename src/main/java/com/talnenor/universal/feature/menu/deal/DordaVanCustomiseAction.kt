/*
 * Redeems a reward together with the currently customised deal. When an item is loaded, it raises
 * the loading flag and maps the item, selections and order session into a selection. It then runs
 * the redeem use case with the normalised reward id and the point count, and reports through
 * CartUpdated.
 */
package com.talnenor.universal.feature.menu.deal

import app.caltadex.CartUpdated
import app.helpers.ValueHelpers as AppHelpers
import app.cart.usecase.CartUseCase as HutRewardRedeem
import text.normalizeId
import extensions.orDefault

class DordaVanCustomiseAction(
    private val fragment: TalmeNoFragment,
    private val param: TalmeNoFragmentParam
) : Function0<Unit> {

    override fun invoke() {
        val viewModel = fragment.viewModel
        // Throws ClassCastException unless the builder was opened with a DordaVanCustomise param.
        val dordaVan = param as TalmeNoFragmentParam.DordaVanCustomise
        val redeemableId = dordaVan.redeemableId
        val points = dordaVan.points
        val item = viewModel.caltaDexItem
        // Without a loaded item, nothing is sent and the loading flag is not raised.
        if (item != null) {
            viewModel.loading.value = true
            val useCase = viewModel.redeemDordaVanUseCase
            val scope = AppHelpers.scope(viewModel)
            val rewardId = normalizeId(redeemableId)
            val pointsToRedeem = orDefault(points, 0)
            val select = viewModel.dealItemSelectMapper.map(item, viewModel.currentSelections(), viewModel.orderSession.current())
            useCase.execute(scope, HutRewardRedeem.Params(rewardId, select, pointsToRedeem), CartUpdated(viewModel))
        }
    }
}
