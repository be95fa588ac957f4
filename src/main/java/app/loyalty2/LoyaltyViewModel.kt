package app.loyalty2

import app.base.BaseViewModel
import app.livedata.SingleLiveEvent
import app.localisation.query.DispositionQuery
import app.loyalty.LoyaltyUseCase
import app.navigation.actions.ActionQueue
import app.ui.model.ListItem2 as ListItem
import cart.usecase.CartUseCaseAlt
import com.talnenor.universal.domain.model.loyalty.Loyalty
import androidx.lifecycle.viewModelScope
import app.usecase.UseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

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

    /** Loads the user's loyalty: points and the rewards they buy. */
    val loyaltyUseCase: LoyaltyUseCase get() = getLoyaltyUseCase

    /**
     * Succeeds when the order's disposition is chosen, so a selected reward can go to its deal
     * builder; fails when none is, and the disposition sheet is shown first.
     */
    val rewardSelectionUseCase = object : UseCase<Unit, UseCase.UseCaseCompanion> {
        override val dispatcherProvider get() = getDispositionUseCase.dispatcherProvider
        override fun createFlow(params: UseCase.UseCaseCompanion): Flow<Result<Unit>> =
            getDispositionUseCase.createFlow(params).map { result -> result.map { } }
    }

    /** Loads the loyalty and the rewards list again, e.g. after the cart was cleared. */
    fun refresh() {
        loadingState.value = true
        loyaltyUseCase.execute(viewModelScope, UseCase.None(), LoyaltyLoadHandler(this))
    }
}
