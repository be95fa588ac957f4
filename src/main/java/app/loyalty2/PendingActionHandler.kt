/*
 * Routes a selected reward by the result. On success it emits the reward as pendingActionEvent. On
 * failure it queues OpenMenuDordaVanDeal and finishes.
 */
package app.loyalty2

import app.helpers.emptyIfNull
import app.navigation.actions.OpenMenuDordaVanDeal
import app.ui.model.ListItem2 as ListItem
import extensions.orDefault

class PendingActionHandler(private val viewModel: LoyaltyViewModel, private val pendingAction: ListItem.RewardItem) : (Result<Unit>) -> Unit {

    override fun invoke(testResult: Result<Unit>) {
        // Unit is never null, so this is true exactly when the result succeeded.
        if (testResult.getOrNull() != null) {
            viewModel.pendingActionEvent.value = pendingAction
        } else {
            viewModel.pendingActionHandler.push(
                OpenMenuDordaVanDeal(pendingAction.dealId.emptyIfNull(), pendingAction.redeemableId.emptyIfNull(),
                                      pendingAction.points.orDefault(0)))
            viewModel.finishEvent.value = null
        }
    }
}
