package app.loyalty2

import app.helpers.AppHelpers
import app.navigation.actions.OpenMenuDordaVanDeal
import app.ui.model.ListItem
import app.ui.util.DimenUtils

class PendingActionHandler(private val viewModel: LoyaltyViewModel, private val pendingAction: ListItem.RewardItem) : (Result<Unit>) -> Unit {

    override fun invoke(testResult: Result<Unit>) {
        // Success holds Unit, so only failures read as null: success emits the pending item,
        // failure queues the deal action and finishes.
        if (testResult.getOrNull() != null) {
            viewModel.pendingActionEvent.value = pendingAction
        } else {
            viewModel.pendingActionHandler.push(
                OpenMenuDordaVanDeal(AppHelpers.emptyIfNull(pendingAction.dealId), AppHelpers.emptyIfNull(pendingAction.redeemableId),
                                      DimenUtils.orDefault(pendingAction.points, 0)))
            viewModel.finishEvent.value = null
        }
    }
}
