package app.loyalty2

import app.base.BaseViewModel
import app.livedata.SingleLiveEvent
import app.localisation.query.DispositionQuery
import app.loyalty.LoyaltyUseCase
import app.navigation.actions.ActionQueue
import app.ui.model.ListItem2 as ListItem
import cart.usecase.CartUseCaseAlt
import com.talnenor.universal.domain.model.loyalty.Loyalty

class LoyaltyViewModel(
    val getDispositionUseCase: DispositionQuery,
    val pendingActionHandler: ActionQueue,
    val getLoyaltyUseCase: LoyaltyUseCase,
    val cartDetailUseCase: CartUseCaseAlt,
    val dordaVanItemMapper: DordaVanItemMapper
                      ) : BaseViewModel() {

    /**
     * Latest loyalty from LoyaltyLoadHandler; null before loading or after a failed load.
     */
    var loyalty: Loyalty? = null
    val rewardItems = SingleLiveEvent<List<ListItem>>()
    val pendingActionEvent = SingleLiveEvent<ListItem.RewardItem>()
    /**
     * Posted with a null payload after PendingActionHandler queues the deal action.
     */
    val finishEvent = SingleLiveEvent<Unit>()
}
